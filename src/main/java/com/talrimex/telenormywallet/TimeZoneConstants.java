package com.talrimex.telenormywallet;

/**
 * Time zone identifiers.
 */
public class TimeZoneConstants {

    /**
     * Identifier accepted by TimeZone.getTimeZone for Greenwich Mean Time.
     */
    public static final String GMT_ID = "GMT";
}
