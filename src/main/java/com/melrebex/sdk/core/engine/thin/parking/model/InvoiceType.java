package com.melrebex.sdk.core.engine.thin.parking.model;

/**
 * How an invoice is delivered for a purchase.
 */
public enum InvoiceType {

    /**
     * No invoice is sent
     */
    None,

    /**
     * An electronic invoice will be sent
     */
    Electronic,

    /**
     * A printed invoice will be sent
     */
    Paper
}
