/*
 * Start types of validity, held by ValidityInfo.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

public enum ValidityStartType {
    Sysdate,
    ByUser,
    ByValidation;

    /**
     * Null for unknown or null names.
     */
    public static ValidityStartType getValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
}
