package com.talrimex.telenormywallet;

/**
 * Asks the parking gateway for the parking process status at a location
 * (ParkingApi.fetchProcessStatus).
 */
public class ProcessStatusRequest {
    public final GeoPoint location;

    /**
     * The location is stored as given; null is not rejected here.
     */
    public ProcessStatusRequest(GeoPoint location) {
        this.location = location;
    }
}
