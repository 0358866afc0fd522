package com.talrimex.telenormywallet;

/**
 * Reply to RenewProductToken: the purchased ticket with its new purchase token.
 */
public class PurchaseResponse extends GatewayResponse {
    /**
     * Reply's ticket; it stays null until the gateway response fills it.
     */
    public com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct purchasedProduct;
}
