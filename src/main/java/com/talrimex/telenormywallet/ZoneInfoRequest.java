package com.talrimex.telenormywallet;

/**
 * NMFR gateway GetZoneInfo: one parking zone by its code.
 */
public class ZoneInfoRequest {

    /**
     * Kept as given; not checked for null or format.
     */
    public final String zoneCode;

    public ZoneInfoRequest(String zoneCode) {
        this.zoneCode = zoneCode;
    }
}
