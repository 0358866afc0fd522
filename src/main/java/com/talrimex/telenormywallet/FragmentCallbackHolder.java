package com.talrimex.telenormywallet;

/**
 * Holds the host activity's listener for navigation updates, for its navigator.
 */
public class FragmentCallbackHolder {
    /**
     * Set once at construction and never replaced.
     */
    public final NavigationUpdateListener listener;

    public FragmentCallbackHolder(NavigationUpdateListener listener) {
        this.listener = listener;
    }
}
