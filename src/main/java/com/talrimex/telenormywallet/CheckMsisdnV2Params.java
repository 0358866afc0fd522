/*
 * Immutable parameters copied from a mutable Builder; the three values are taken as they are when
 * build() runs, with no checks, so any of them may be null.
 */
package com.talrimex.telenormywallet;

/**
 * Parameters of the MobCom CheckMsisdn operation, second form.
 */
public class CheckMsisdnV2Params extends RequestParams {
    public final String checkCode;
    public final String operatorClientId;
    public final String registrationSessionId;

    /**
     * Reads the builder once; later setter calls on the same builder do not change an object
     * already built.
     */
    public CheckMsisdnV2Params(Builder builder) {
        this.checkCode = builder.checkCode;
        this.operatorClientId = builder.operatorClientId;
        this.registrationSessionId = builder.registrationSessionId;
    }

    public static class Builder {
        public String checkCode;
        public String operatorClientId;
        public String registrationSessionId;

        public Builder setCheckCode(String checkCode) {
            this.checkCode = checkCode;
            return this;
        }

        public Builder setOperatorClientId(String operatorClientId) {
            this.operatorClientId = operatorClientId;
            return this;
        }

        public Builder setRegistrationSessionId(String registrationSessionId) {
            this.registrationSessionId = registrationSessionId;
            return this;
        }

        /**
         * Each call makes a new object, so one builder can produce several parameter sets.
         */
        public CheckMsisdnV2Params build() {
            return new CheckMsisdnV2Params(this);
        }
    }
}
