package com.talrimex.telenormywallet;

/**
 * Reply to GetProducts: the catalog's available tickets and the client's purchased tickets.
 */
public class TicketProductsResponse extends GatewayResponse {
    /**
     * One object carries both the available and the purchased ticket lists.
     */
    public com.melrebex.sdk.plugin.telenor.ticketing.model.TicketProducts products;
}
