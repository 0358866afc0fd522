/*
 * Validity states of a purchased ticket, held by PurchasedProduct.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

public enum TicketValidity {
    Invalid,
    Valid,
    FutureValid,
    StartOnValidation,
    Suspended;

    /**
     * Case-sensitive: "Valid" maps to Valid, "valid" to null.
     */
    public static TicketValidity getValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
}
