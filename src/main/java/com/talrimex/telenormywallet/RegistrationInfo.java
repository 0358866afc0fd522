/*
 * Holds the phone number and application type id copied from its Builder; neither value is
 * checked.
 */
package com.talrimex.telenormywallet;

/**
 * The registered phone number and application type of this installation
 * (RegistrationManager.fetchRegistration).
 */
public class RegistrationInfo {
    public final String msisdn;
    /**
     * A boxed Integer, so it stays null when the builder never set it, and callers can tell that
     * apart from zero.
     */
    public final Integer appTypeId;

    public RegistrationInfo(Builder builder) {
        this.msisdn = builder.msisdn;
        this.appTypeId = builder.appTypeId;
    }

    /**
     * The setters chain, and build copies the current values, so later setter calls leave an info
     * object that was already built unchanged.
     */
    public static class Builder {
        public String msisdn;
        public Integer appTypeId;

        public Builder setMsisdn(String msisdn) {
            this.msisdn = msisdn;
            return this;
        }

        public Builder setAppTypeId(Integer appTypeId) {
            this.appTypeId = appTypeId;
            return this;
        }

        public RegistrationInfo build() {
            return new RegistrationInfo(this);
        }
    }
}
