package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * What a hosting activity hands on to its navigator: progress, messages, the fragments' callbacks,
 * the title, and the legal documents.
 */
public interface HostDelegate {
    void showProgress();

    void showMessage(String message);

    void hideProgress();

    /**
     * callbacks may be null, as in HostActivity.registerFragmentCallbacks.
     */
    void registerFragmentCallbacks(Fragment fragment, FragmentManager.OnBackStackChangedListener callbacks);

    void updateNavigation();

    void showPrivacyPolicy();

    void showTermsAndConditions();
}
