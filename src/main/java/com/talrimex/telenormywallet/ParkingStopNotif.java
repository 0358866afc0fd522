/*
 * Holds a stopped parking's details and cost as immutable fields, filled once from a Builder whose
 * chained setters collect them. As a ParkingNotification it also carries the gateway's result
 * code, which the constructor hands to the superclass before copying the other fields.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

/** PostParkingStopNotif: a parking has stopped, with its cost. */
public final class ParkingStopNotif extends ParkingNotification {
    public final String zoneId;
    public final String carLicensePlate;
    public final String parkingTrxId;
    public final String bankTrxId;
    public final String city;
    /**
     * Both amounts are BigDecimal, so they keep exact decimal values, and nothing here derives one
     * from the other or from the times.
     */
    public final BigDecimal hourlyFee;
    public final BigDecimal sumAmount;
    public final Date startTime;
    public final Date stopTime;

    /**
     * Java requires the superclass call first, so result is set before the remaining fields. Each
     * value is copied as given, and unset ones stay null.
     */
    public ParkingStopNotif(Builder builder) {
        super(builder.result);
        this.zoneId = builder.zoneId;
        this.carLicensePlate = builder.carLicensePlate;
        this.parkingTrxId = builder.parkingTrxId;
        this.bankTrxId = builder.bankTrxId;
        this.city = builder.city;
        this.hourlyFee = builder.hourlyFee;
        this.sumAmount = builder.sumAmount;
        this.startTime = builder.startTime;
        this.stopTime = builder.stopTime;
    }

    @Override
    public String toString() {
        // Prints result last, after the parking fields, although it belongs to the superclass.
        return "ParkingStopNotif [" + "zoneId=" + zoneId + ", carLicensePlate=" + carLicensePlate + ", parkingTrxId=" + parkingTrxId + ", bankTrxId=" + bankTrxId + ", city=" + city + ", hourlyFee=" + hourlyFee + ", sumAmount=" + sumAmount + ", startTime=" + startTime + ", stopTime=" + stopTime + ", result=" + result + "]";
    }

    public static final class Builder {
        /**
         * Defaults to 0 when setResult is never called, so such a notification reports result 0.
         */
        public int result;
        public String zoneId;
        public String carLicensePlate;
        public String parkingTrxId;
        public String bankTrxId;
        public String city;
        public BigDecimal hourlyFee;
        public BigDecimal sumAmount;
        public Date startTime;
        public Date stopTime;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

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

        public Builder setHourlyFee(BigDecimal hourlyFee) {
            this.hourlyFee = hourlyFee;
            return this;
        }

        public Builder setSumAmount(BigDecimal sumAmount) {
            this.sumAmount = sumAmount;
            return this;
        }

        public Builder setStartTime(Date startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setStopTime(Date stopTime) {
            this.stopTime = stopTime;
            return this;
        }

        /**
         * Each call makes a new notification from the values set so far, so one builder can be
         * reused to make several.
         */
        public ParkingStopNotif build() {
            return new ParkingStopNotif(this);
        }
    }
}
