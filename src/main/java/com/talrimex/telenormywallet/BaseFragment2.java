/*
 * Base fragment for the app's pages. It holds a title for TitleProvider, offers helpers that show
 * or hide child views, pops itself off its manager's back stack, and registers itself with a
 * HostActivity. Permission results that arrive while the fragment is not resumed are queued in
 * pendingActions and replayed by onResume. The resumed flag, set in onResume and cleared in
 * onPause, decides whether a result runs now or waits in the queue.
 */
package com.talrimex.telenormywallet;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class BaseFragment2 extends Fragment implements TitleProvider {
    public String title;
    /**
     * Starts false, so a permission result that arrives before the first onResume is queued rather
     * than delivered.
     */
    public boolean resumed = false;

    /**
     * Wrapped in a synchronized list so each single add or remove is atomic; entries are replayed
     * in the order they were added.
     */
    public final List<Runnable> pendingActions =
            Collections.synchronizedList(new ArrayList<Runnable>());

    public void setTitle(String s) {
        title = s;
    }

    public void setViewVisibilityById(int id, boolean visible) {
        if (getView() != null) {
            setViewVisibility(getView().findViewById(id), visible);
        }
    }

    /**
     * GONE removes the view from layout; a null view, such as an id not found in the hierarchy, is
     * ignored.
     */
    public void setViewVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unlike setViewVisibilityById, this hides with INVISIBLE, so the view keeps its space in the
     * layout.
     */
    public void setViewVisibleOrInvisibleById(int id, boolean visible) {
        View view = null;
        if (getView() != null) {
            view = getView().findViewById(id);
        }
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Ends this page: it leaves its fragment manager's back stack, and the page below shows again. */
    public void finish() {
        // getParentFragmentManager throws when the fragment is not attached, so a detached
        // fragment does nothing here.
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop handling immediate actions as we need to store them
        resumed = false;
    }


    /**
     * Final, so subclasses override onPermissionResult instead; the queued Runnable captures the
     * arguments unchanged.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (resumed) {
            onPermissionResult(requestCode, permissions, grantResults);
        } else {
            pendingActions.add(new Runnable() {
                @Override
                public void run() {
                    onPermissionResult(requestCode, permissions, grantResults);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // Each action is removed before it runs, so it is delivered only once even if a later
        // action throws.
        ListIterator<Runnable> it = pendingActions.listIterator();
        while (it.hasNext()) {
            Runnable r = it.next();
            it.remove();
            r.run();
        }
    }

    public void onPermissionResult(int requestCode, final String[] permissions, final int[] grantResults) {

    }

    public void openMessagingApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
        startActivity(intent);
    }

    public void notifyActivityReady() {

        // Runs on the next cycle of the looper
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof HostActivity) {
                    ((HostActivity)getActivity()).registerFragmentCallbacks(BaseFragment2.this, null);
                }
            }
        });
    }

    public void notifyActivityWithArg(FragmentManager.OnBackStackChangedListener controller) {
        if (getActivity() instanceof HostActivity) {
            ((HostActivity)getActivity()).registerFragmentCallbacks(BaseFragment2.this, controller);
        }
    }

    public void setTitleResource(int resId) {
        this.title = getString(resId);
    }
}
