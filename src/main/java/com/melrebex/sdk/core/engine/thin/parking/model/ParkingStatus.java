package com.melrebex.sdk.core.engine.thin.parking.model;

/**
 * The parking status
 */
public enum ParkingStatus {

    // The parking is now being started, but the configuration has not
    // completed yet.
    Starting,


    // The parking has started.
    Started,

    // The parking has stopped.
    Stopped,

    // The parking has failed.
    Failed,

    // The parking is now being stopped, waiting for the NMFR stop call
    StoppingCallNmfrStop,

    // The parking is now being stopped, waiting for the NMFR authorization complete call
    StoppingCallAuthComplete;

    /**
     * Exact, case-sensitive match on the constant name; returns null for an unknown, differently
     * cased or null name instead of throwing.
     */
    public static ParkingStatus getParkingStatus(String parkingStatus) {
        try {
            return ParkingStatus.valueOf(parkingStatus);
        } catch (Exception e) {
            return null;
        }
    }
}
