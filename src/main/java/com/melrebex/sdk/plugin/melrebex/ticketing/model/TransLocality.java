/*
 * Local or intercity transport; getValue returns the exact-name match, and null instead of
 * throwing for null or text such as "local".
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

public enum TransLocality {

    LOCAL, // local transportation type

    INTERCITY; // intercity transportation type

    public static TransLocality getValue(String aValue) {
        try {
            return TransLocality.valueOf(aValue);
        } catch (Exception e) {
            return null;
        }
    }
}
