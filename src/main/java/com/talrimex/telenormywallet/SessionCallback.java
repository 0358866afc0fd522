package com.talrimex.telenormywallet;

/**
 * Told when the login session opens and closes (LoginModuleImpl.addSessionCallback).
 */
public interface SessionCallback {
    /**
     * Declared to throw, so opening work may fail; the closing callback may not throw.
     */
    void onSessionOpened(SessionView session) throws Exception;

    void onSessionClosed(SessionView session);
}
