package com.talrimex.telenormywallet;

/**
 * Reply to CityQuery: the cities with their ticket providers (product owners).
 */
public class CitiesResponse extends GatewayResponse {
    /**
     * Has no initializer, so it is null until something sets it.
     */
    public java.util.List<com.melrebex.sdk.plugin.telenor.ticketing.model.City> cities;
}
