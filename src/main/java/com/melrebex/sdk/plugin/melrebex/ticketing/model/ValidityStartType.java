/*
 * Three validity start kinds; getValue returns the exact-name match, or null instead of throwing
 * for null or unknown text.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

public enum ValidityStartType {

    SYSDATE,
    BY_USER,
    BY_VALIDATION;

    public static ValidityStartType getValue(String aValue) {
        try {
            return ValidityStartType.valueOf(aValue);
        } catch (Exception e) {
            return null;
        }
    }
}
