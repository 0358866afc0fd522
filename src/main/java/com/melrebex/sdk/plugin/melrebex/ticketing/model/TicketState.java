/*
 * Two ticket states; getValue returns the constant whose name matches exactly, or null for null or
 * unmatched text.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

public enum TicketState {

    ACTIVE, // active ticket state

    INACTIVE; // inactive ticket state

    public static TicketState getValue(String aValue) {
        try {
            return TicketState.valueOf(aValue);
        } catch (Exception e) {
            return null;
        }
    }
}
