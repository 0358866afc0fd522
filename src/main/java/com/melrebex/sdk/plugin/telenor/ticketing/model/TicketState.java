/*
 * Two ticket states, with a lenient name parse.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

public enum TicketState {
    Active,
    Inactive;

    /**
     * Returns null for null or unknown names.
     */
    public static TicketState getValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
}
