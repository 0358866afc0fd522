package com.talrimex.telenormywallet;

/**
 * Told when the connection to the wallet's servers is given up (logout, LoginModuleImpl.addConnectionListener).
 */
public interface ConnectionListener {
    /**
     * CoreModuleImpl closes its transaction store here without telling its schema listeners.
     */
    void onDisconnect();
}
