package com.talrimex.telenormywallet;

/**
 * Reply to GetPurchasedProduct: the purchased ticket as the gateway holds it now.
 */
public class PurchasedTicketResponse extends GatewayResponse {
    /**
     * The ticket as last returned; it stays null until the gateway response fills it.
     */
    public com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct purchasedProduct;
}
