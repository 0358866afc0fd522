package com.talrimex.telenormywallet;

import java.security.interfaces.RSAPublicKey;

/**
 * Where the MPIN server is reached: its service id behind MobCom, its transport key, and the key
 * this client signs in with.
 */
public interface ServiceConfig {
    String getServiceId();

    RSAPublicKey getKey();

    /**
     * The session that holds the key this client signs in with.
     */
    MsSrvSession getSession();
}
