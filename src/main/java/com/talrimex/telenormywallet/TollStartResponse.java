/*
 * Immutable answer to starting a vignette purchase: the phone number, the bank transaction id and
 * the vignette data, with the result code passed up to ParkingNotification. A Builder is filled
 * and build copies its values in; unset fields stay null and an unset result stays 0.
 */
package com.talrimex.telenormywallet;

/** The parking gateway's answer to a vignette (toll) purchase start. */
public final class TollStartResponse extends ParkingNotification {
    public final String msisdn;
    public final String bankTrxId;
    public final VignetteData validVignetteData;

    public TollStartResponse(Builder builder) {
        super(builder.result);
        this.msisdn = builder.msisdn;
        this.bankTrxId = builder.bankTrxId;
        this.validVignetteData = builder.validVignetteData;
    }

    @Override
    public String toString() {
        return "TollStartResponse [" + "msisdn=" + msisdn + ", bankTrxId=" + bankTrxId + ", validVignetteData=" + validVignetteData + ", result=" + result + "]";
    }

    /**
     * Setters return the builder for chaining, and each build call makes a new response from the
     * values set so far.
     */
    public static final class Builder {
        public int result;
        public String msisdn;
        public String bankTrxId;
        public VignetteData validVignetteData;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setMsisdn(String msisdn) {
            this.msisdn = msisdn;
            return this;
        }

        public Builder setBankTrxId(String bankTrxId) {
            this.bankTrxId = bankTrxId;
            return this;
        }

        public Builder setValidVignetteData(VignetteData validVignetteData) {
            this.validVignetteData = validVignetteData;
            return this;
        }

        public TollStartResponse build() {
            return new TollStartResponse(this);
        }
    }
}
