package com.talrimex.telenormywallet;

/**
 * Reply to Purchase: the bought ticket.
 */
public class ActivationResponse extends GatewayResponse {
    /**
     * Gson leaves this null when the reply JSON has no purchasedProduct.
     */
    public com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct purchasedProduct;
}
