/*
 * Holds one parking reminder as immutable fields set once from a Builder. The Builder's public
 * fields and chained setters collect the values, and build() passes the builder itself to the
 * constructor, which copies each field across. Unlike the stop notification, it carries no result
 * code.
 */
package com.talrimex.telenormywallet;

import java.util.Date;

/** PostParkingRemainder: a reminder that a parking will stop at stopTime. */
public final class ParkingRemainder {
    public final String zoneId;
    public final String carLicensePlate;
    public final String parkingTrxId;
    public final String bankTrxId;
    public final String city;
    public final Date stopTime;

    /**
     * Copies the builder's current values without checks, so any field left unset stays null, and
     * stopTime keeps the same Date object the builder holds.
     */
    public ParkingRemainder(Builder builder) {
        this.zoneId = builder.zoneId;
        this.carLicensePlate = builder.carLicensePlate;
        this.parkingTrxId = builder.parkingTrxId;
        this.bankTrxId = builder.bankTrxId;
        this.city = builder.city;
        this.stopTime = builder.stopTime;
    }

    @Override
    public String toString() {
        // Lists every field by name, printing unset ones as null.
        return "ParkingRemainder [" + "zoneId=" + zoneId + ", carLicensePlate=" + carLicensePlate + ", parkingTrxId=" + parkingTrxId + ", bankTrxId=" + bankTrxId + ", city=" + city + ", stopTime=" + stopTime + "]";
    }

    public static final class Builder {
        public String zoneId;
        public String carLicensePlate;
        public String parkingTrxId;
        public String bankTrxId;
        public String city;
        public Date stopTime;

        public Builder setZoneId(String zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        public Builder setCarLicensePlate(String carLicensePlate) {
            this.carLicensePlate = carLicensePlate;
            return this;
        }

        public Builder setParkingTrxId(String parkingTrxId) {
            this.parkingTrxId = parkingTrxId;
            return this;
        }

        public Builder setBankTrxId(String bankTrxId) {
            this.bankTrxId = bankTrxId;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setStopTime(Date stopTime) {
            this.stopTime = stopTime;
            return this;
        }

        /**
         * Each call makes a new instance from the values set so far, so one builder can produce
         * several reminders.
         */
        public ParkingRemainder build() {
            return new ParkingRemainder(this);
        }
    }
}
