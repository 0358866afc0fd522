package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.impl.AppSdkImpl;

/**
 * The main screen's "change MPIN" page that MainScreenRouter opens. Its content is not in the first
 * commit: the MPIN change itself runs in the SDK's MpinChangeActivity (MPinManager.changeMPinAsync,
 * reached through AppSdkImpl.loadMpinSettings), which this page starts; when the change ends the
 * page goes back, and a failure goes to the screen's error handler.
 */
public class ChangeMpinFragment extends BaseFragment2 {

    public static ChangeMpinFragment newInstance() {
        return new ChangeMpinFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; when the page is recreated from saved state, the change is not
        // started again.
        if (savedInstanceState == null) {
            AppSdkImpl.getInstance().loadMpinSettings(new ResultCallback<ChangeMPinResult>() {
                @Override
                public void onSuccess(ChangeMPinResult result) {
                    // Any result closes the page, whether or not it is marked cancelled.
                    close();
                }

                @Override
                public void onError(AppSdkException error) {
                    ((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance")).get().handleError(error);
                    close();
                }
            });
        }
    }

    /**
     * Pops only while attached, so a callback that arrives after the page has left does nothing.
     */
    void close() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }
}
