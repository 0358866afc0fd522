/*
 * Two validity end kinds; getValue returns the exact-name match, or null for null or unknown text.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

public enum ValidityEndType {

    SYSDATE,
    END_OF_DAY;

    public static ValidityEndType getValue(String aValue) {
        try {
            return ValidityEndType.valueOf(aValue);
        } catch (Exception e) {
            return null;
        }
    }
}
