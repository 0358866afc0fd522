/*
 * End types of validity, held by ValidityInfo.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

public enum ValidityEndType {
    Sysdate,
    EndOfDay;

    /**
     * Null for unknown or null names.
     */
    public static ValidityEndType getValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
}
