package com.talrimex.telenormywallet;

/**
 * Who sends a MobCom request: the application id and key chosen at registration, the session key
 * the server handed out, the push address and the client version.
 */
public class ClientIdentity {
    public final String appId;
    public final byte[] appKey;
    public final byte[] sessionKey;
    public final String notificationAddress;
    public final String version;

    /**
     * The key arrays are stored as passed, so changing them later also changes this identity.
     */
    public ClientIdentity(String appId, byte[] appKey, byte[] sessionKey, String notificationAddress, String version) {
        this.appId = appId;
        this.appKey = appKey;
        this.sessionKey = sessionKey;
        this.notificationAddress = notificationAddress;
        this.version = version;
    }
}
