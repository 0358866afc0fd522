/*
 * Keeps a title for TitleProvider, registers itself with a HostActivity host, and shows or hides
 * child views.
 */
package com.talrimex.telenormywallet;

import android.os.Handler;
import android.view.View;

public class TitledFragment extends BaseFragment implements TitleProvider {

    public String title;

    public void notifyHostActivity() {
        // Posting defers the activity check to a later pass of the current thread's message loop.
        // A host that is not a HostActivity at that point is ignored.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                if (getActivity() instanceof HostActivity) {
                    HostActivity activity = (HostActivity) getActivity();
                    activity.registerFragmentCallbacks(TitledFragment.this, null);
                }
            }
        });
    }

    public void setTitleResource(int title){
        this.title = getString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewVisibility(int id, boolean visible){
        // Returns silently before the view exists or when the id is absent. Hidden views become
        // GONE, so they take no layout space.
        if(getView() == null) return;
        View view = getView().findViewById(id);
        if(view == null) return;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
