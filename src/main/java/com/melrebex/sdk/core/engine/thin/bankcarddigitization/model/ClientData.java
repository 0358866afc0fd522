/*
 * Carries seven client strings, exposed both as public final fields and through getters. Nothing
 * is checked, so any value, including the optional account and location fields, may be null.
 */
package com.melrebex.sdk.core.engine.thin.bankcarddigitization.model;

/**
 * The client's data a bank card digitization sends (MpiRequestXmlWriter's ClientData element):
 * client id, push message type and id, and the optional wallet account and device location.
 */
public class ClientData {
    public final String clientId;
    public final String pushMessageType;
    public final String pushMessageId;
    public final String walletAccountId;
    public final String walletAccountEmail;
    /**
     * Stored exactly as supplied; no hash of walletAccountEmail is computed in this class.
     */
    public final String walletAccountEmailHash;
    public final String deviceCurrentLocation;

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles. Keep
     * this order: client id, push type, push id, account id, email, email hash, location.
     */
    public ClientData(String clientId, String pushMessageType, String pushMessageId, String walletAccountId,
            String walletAccountEmail, String walletAccountEmailHash, String deviceCurrentLocation) {
        this.clientId = clientId;
        this.pushMessageType = pushMessageType;
        this.pushMessageId = pushMessageId;
        this.walletAccountId = walletAccountId;
        this.walletAccountEmail = walletAccountEmail;
        this.walletAccountEmailHash = walletAccountEmailHash;
        this.deviceCurrentLocation = deviceCurrentLocation;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPushMessageType() {
        return pushMessageType;
    }

    public String getPushMessageId() {
        return pushMessageId;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public String getWalletAccountEmail() {
        return walletAccountEmail;
    }

    public String getWalletAccountEmailHash() {
        return walletAccountEmailHash;
    }

    public String getDeviceCurrentLocation() {
        return deviceCurrentLocation;
    }
}
