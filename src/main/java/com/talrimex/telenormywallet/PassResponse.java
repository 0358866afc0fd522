package com.talrimex.telenormywallet;

/**
 * Reply to AssignPurchasedProduct: the purchased ticket, now assigned to this client.
 */
public class PassResponse extends GatewayResponse {
    /**
     * Not final: the field is null until it is assigned after construction.
     */
    public com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct purchasedProduct;
}
