package com.melrebex.sdk.core.engine.thin.parking.model;

/**
 * This class defines the reasons why a parking was stopped
 */
public enum StopReason {

    // Stopped by user (normal stop)
    Manual,

    // Parking end time reached
    OperationEnd,

    // Parking is stopped when maximum parking time reached
    MaximumParkingTime,

    // Parking was cancelled
    Cancelled,

    // Stopped by business logic
    BusinessLogic,

    // Normal stop
    Normal,

    // Zone charging ended
    ZoneChargeEnd,

    // Offsite fix ticket zone parking
    FixTicketZone,

    // Offsite zone parking
    OffsiteZone;

    /**
     * Exact, case-sensitive match; any failure, including a null argument, yields null.
     */
    public static StopReason getStopReason(String stopReason) {
        try {
            return StopReason.valueOf(stopReason);
        } catch (Exception e) {
            return null;
        }
    }
}
