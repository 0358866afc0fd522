package com.talrimex.telenormywallet;

/** A message from the parking gateway with its result code (0 = success). */
public abstract class ParkingNotification {
    /**
     * The subclasses' builders leave this at 0, success, when no result is set.
     */
    public final int result;

    public ParkingNotification(int result) {
        this.result = result;
    }
}
