package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.GeoPoint;

/**
 * NMFR gateway ParkingZonesByGps: the parking zones possible at a location.
 */
public class ParkingZonesByGpsRequest {

    /**
     * Set once at construction; a null location is passed on as given.
     */
    public final GeoPoint location;

    public ParkingZonesByGpsRequest(GeoPoint location) {
        this.location = location;
    }
}
