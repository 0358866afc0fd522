/*
 * Holds a started parking's permit as immutable fields, filled once from a Builder. The Builder's
 * chained setters collect the values, and its build() hands the builder to the constructor. The
 * permit carries no result code of its own.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

/** The parking permit a started parking gets (part of PostParkingStartNotif). */
public final class ParkingStartedData {
    public final String bankTrxId;
    public final Date startTime;
    public final Date expDate;
    /**
     * Boxed Integer rather than int, so a limit the builder never received stays null instead of
     * reading as 0 minutes.
     */
    public final Integer maxParkTimeMin;
    public final Integer minParkTimeMin;
    /**
     * Kept as BigDecimal, so the fee keeps its exact decimal value.
     */
    public final BigDecimal hourlyFee;

    /**
     * Copies every builder field as given, with no checks, and the Date fields keep the same
     * objects the builder holds.
     */
    public ParkingStartedData(Builder builder) {
        this.bankTrxId = builder.bankTrxId;
        this.startTime = builder.startTime;
        this.expDate = builder.expDate;
        this.maxParkTimeMin = builder.maxParkTimeMin;
        this.minParkTimeMin = builder.minParkTimeMin;
        this.hourlyFee = builder.hourlyFee;
    }

    @Override
    public String toString() {
        return "ParkingStartedData [" + "bankTrxId=" + bankTrxId + ", startTime=" + startTime + ", expDate=" + expDate + ", maxParkTimeMin=" + maxParkTimeMin + ", minParkTimeMin=" + minParkTimeMin + ", hourlyFee=" + hourlyFee + "]";
    }

    public static final class Builder {
        public String bankTrxId;
        public Date startTime;
        public Date expDate;
        public Integer maxParkTimeMin;
        public Integer minParkTimeMin;
        public BigDecimal hourlyFee;

        public Builder setBankTrxId(String bankTrxId) {
            this.bankTrxId = bankTrxId;
            return this;
        }

        public Builder setStartTime(Date startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setExpDate(Date expDate) {
            this.expDate = expDate;
            return this;
        }

        public Builder setMaxParkTimeMin(Integer maxParkTimeMin) {
            this.maxParkTimeMin = maxParkTimeMin;
            return this;
        }

        public Builder setMinParkTimeMin(Integer minParkTimeMin) {
            this.minParkTimeMin = minParkTimeMin;
            return this;
        }

        public Builder setHourlyFee(BigDecimal hourlyFee) {
            this.hourlyFee = hourlyFee;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's values at that moment.
         */
        public ParkingStartedData build() {
            return new ParkingStartedData(this);
        }
    }
}
