package com.talrimex.telenormywallet;

/**
 * Reply to GetAuthKeyInfo: the facade's api key.
 */
public class ReceiptIdResponse extends GatewayResponse {
    /**
     * Stays null until the reply fills it.
     */
    public String receiptId;
}
