package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The loading callbacks of a screen view (TicketingView), as its implementation (NoOpCallbacks)
 * overrides them: shown, a fragment added with its back-stack listener, refresh, a message,
 * cancelled, succeeded.
 */
public interface LoadingView {
    void onShow();

    /**
     * The listener belongs to the added fragment, so the view can follow it as the back stack
     * changes.
     */
    void onFragmentAdded(Fragment fragment, FragmentManager.OnBackStackChangedListener callback);

    void showRefresh();

    void onMessage(String message);

    void onCancel();

    void onSuccess();
}
