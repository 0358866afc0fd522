/*
 * Immutable value carrying what a ticket validation call sends: a client id, the purchased
 * product, the code read at the gate and a language. The constructor rejects a missing client id
 * or product, while code and language may be null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

/**
 * Ticketing request that validates a purchased ticket (with the code read at the gate) and returns
 * its current secrets.
 */
public final class ValidateProductRequest {
    public final String clientId;
    public final PurchasedProduct product;
    public final String code;
    public final String language;

    /**
     * Fails fast with a NullPointerException naming the missing field, so clientId and product
     * stay non-null for the object's whole life; code and language are stored as given, null
     * included.
     */
    public ValidateProductRequest(String clientId, PurchasedProduct product, String code, String language) {
        if (clientId == null) {
            throw new NullPointerException("Null clientId");
        }
        if (product == null) {
            throw new NullPointerException("Null product");
        }
        this.clientId = clientId;
        this.product = product;
        this.code = code;
        this.language = language;
    }

    public String getClientId() { return clientId; }
    public PurchasedProduct getProduct() { return product; }
    public String getCode() { return code; }
    public String getLanguage() { return language; }

    @Override
    public String toString() {
        // Prints every field, the gate code included; a null field shows as the text null.
        return "ValidateProductRequest{clientId=" + clientId + ", product=" + product + ", code=" + code + ", language=" + language + "}";
    }
}
