package com.talrimex.telenormywallet;

/**
 * Forgets the stored session token when the connection to the servers is given up.
 */
public class SessionEventHandler implements ConnectionListener {
    public final SessionTokenStore store;

    public SessionEventHandler(SessionTokenStore store) {
        this.store = store;
    }

    @Override
    public void onDisconnect() {
        // The token is dropped on every disconnect, without any check of the reason.
        store.clear();
    }
}
