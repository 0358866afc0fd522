package com.talrimex.telenormywallet;

/**
 * Reply to ValidateProduct: the purchased ticket's current, next and previous secrets.
 */
public class ProductSecretsResponse extends GatewayResponse {
    /**
     * Previous, current and next secret in one value. It stays null until it is set.
     */
    public com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets secrets;
}
