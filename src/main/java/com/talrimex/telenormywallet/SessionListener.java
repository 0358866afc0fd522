package com.talrimex.telenormywallet;

/**
 * Hears where the session leaves the user: logged in, or stopped by an unsupported app version.
 */
public interface SessionListener {
    void showLoggedIn();

    /**
     * The installed app version is not supported, so the user must update to continue.
     */
    void showMandatoryUpdate();
}
