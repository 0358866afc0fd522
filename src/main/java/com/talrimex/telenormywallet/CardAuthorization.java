package com.talrimex.telenormywallet;

/**
 * The card data a payment or refund command is authorised with (the BankCardAuthorizationData
 * element CommandBuilders writes). Written with the members callers read.
 */
public abstract class CardAuthorization {
    /**
     * Each getter supplies one value of the authorisation element; none is checked or formatted
     * here.
     */
    public abstract String getCardNumber();

    /** The card's expiry as the gateway takes it. */
    public abstract String getExpiry();

    public abstract String getOwnerName();

    public abstract String getAdditionalAuthorizationData();
}
