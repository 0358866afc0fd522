/*
 * Fixed set of product fix types, held by ValidityInfo.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

public enum  FixType {
    EntryProduct,
    PublicTransport,
    ProtectedZoneProduct;

    /**
     * Exact, case-sensitive match; null or unknown names return null.
     */
    public static FixType getValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
}
