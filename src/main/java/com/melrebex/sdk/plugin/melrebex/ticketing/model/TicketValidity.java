package com.melrebex.sdk.plugin.melrebex.ticketing.model;

public enum TicketValidity {

    INVALID, // invalid ticket validity state

    VALID, // valid ticket validity state

    FUTURE_VALID, // valid later validity state

    START_ON_VALIDATION, // validity starts on validation

    SUSPENDED; // suspended state

    /**
     * A null or unrecognised string gives null, so callers must treat null as unknown validity.
     */
    public static TicketValidity getValue(String aValue) {
        try {
            return TicketValidity.valueOf(aValue);
        } catch (Exception e) {
            return null;
        }
    }

}
