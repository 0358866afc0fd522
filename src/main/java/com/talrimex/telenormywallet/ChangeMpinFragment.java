package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The main screen's "change MPIN" page that MainScreenRouter opens. Its content is not in the first
 * commit (the MPIN change itself runs in the SDK's MpinChangeActivity, MPinManager.changeMPinAsync).
 */
public class ChangeMpinFragment extends BaseFragment2 {

    public static ChangeMpinFragment newInstance() {
        return new ChangeMpinFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }
}
