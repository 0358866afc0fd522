package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * An activity that hosts titled fragments: a fragment registers with it once it is ready, with
 * the back-stack callbacks to use (or null).
 */
public interface HostActivity {
    /**
     * Passing null registers the fragment with no back-stack listener.
     */
    void registerFragmentCallbacks(Fragment fragment, FragmentManager.OnBackStackChangedListener callbacks);

    void showProgress();

    void showMessage(String message);

    void hideProgress();

    /** Shows the current screen's title and navigation icon again. */
    void updateNavigation();
}
