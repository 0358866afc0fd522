/*
 * Immutable record of a vignette purchase result. It is made by filling a Builder and calling
 * build, which copies each builder field into a final field and passes the result code up to
 * ParkingNotification. A field that is never set stays null, and an unset result stays 0. toString
 * lists every field, with the result last.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

/** PostTollBuyerNotif: the result of a vignette purchase. */
public final class TollBuyerNotif extends ParkingNotification {
    public final String vignetteTypeId;
    public final String carLicensePlate;
    public final String carCountryCode;
    public final String carCategoryId;
    public final Date expDate;
    public final BigDecimal amount;
    public final String vignetteId;
    public final String bankTrxId;

    public TollBuyerNotif(Builder builder) {
        // The result code goes to the ParkingNotification constructor; toString reads it back as
        // the inherited result.
        super(builder.result);
        this.vignetteTypeId = builder.vignetteTypeId;
        this.carLicensePlate = builder.carLicensePlate;
        this.carCountryCode = builder.carCountryCode;
        this.carCategoryId = builder.carCategoryId;
        // The Date and BigDecimal are the builder's own objects, not copies, so a Date changed
        // after build also changes here.
        this.expDate = builder.expDate;
        this.amount = builder.amount;
        this.vignetteId = builder.vignetteId;
        this.bankTrxId = builder.bankTrxId;
    }

    @Override
    public String toString() {
        return "TollBuyerNotif [" + "vignetteTypeId=" + vignetteTypeId + ", carLicensePlate=" + carLicensePlate + ", carCountryCode=" + carCountryCode + ", carCategoryId=" + carCategoryId + ", expDate=" + expDate + ", amount=" + amount + ", vignetteId=" + vignetteId + ", bankTrxId=" + bankTrxId + ", result=" + result + "]";
    }

    /**
     * The builder's fields are public, and each setter returns the builder so calls can be
     * chained. Each build call makes a new notification from the values set so far, so later
     * setter calls do not change notifications already built.
     */
    public static final class Builder {
        /**
         * Stays 0 when setResult is never called.
         */
        public int result;
        public String vignetteTypeId;
        public String carLicensePlate;
        public String carCountryCode;
        public String carCategoryId;
        public Date expDate;
        public BigDecimal amount;
        public String vignetteId;
        public String bankTrxId;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setVignetteTypeId(String vignetteTypeId) {
            this.vignetteTypeId = vignetteTypeId;
            return this;
        }

        public Builder setCarLicensePlate(String carLicensePlate) {
            this.carLicensePlate = carLicensePlate;
            return this;
        }

        public Builder setCarCountryCode(String carCountryCode) {
            this.carCountryCode = carCountryCode;
            return this;
        }

        public Builder setCarCategoryId(String carCategoryId) {
            this.carCategoryId = carCategoryId;
            return this;
        }

        public Builder setExpDate(Date expDate) {
            this.expDate = expDate;
            return this;
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder setVignetteId(String vignetteId) {
            this.vignetteId = vignetteId;
            return this;
        }

        public Builder setBankTrxId(String bankTrxId) {
            this.bankTrxId = bankTrxId;
            return this;
        }

        public TollBuyerNotif build() {
            return new TollBuyerNotif(this);
        }
    }
}
