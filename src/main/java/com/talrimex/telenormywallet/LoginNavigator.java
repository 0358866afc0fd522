package com.talrimex.telenormywallet;

/**
 * Where the user goes once logged in.
 */
public interface LoginNavigator {
    void showMainLanding();

    void showActionList();

    /**
     * Requests a synchronization; the other two methods choose a screen.
     */
    void syncNow();
}
