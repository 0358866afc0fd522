/*
 * Immutable pair of country code and license plate built through a chained Builder; neither value
 * is checked, so either may be null.
 */
package com.talrimex.telenormywallet;

/**
 * A vehicle as the NMFR gateway's messages carry it: the country code and the license plate.
 */
public class ClientCredentials {

    public final String countryCode;
    public final String licensePlate;

    public ClientCredentials(Builder builder) {
        this.countryCode = builder.countryCode;
        this.licensePlate = builder.licensePlate;
    }

    public static final class Builder {
        public String countryCode;
        public String licensePlate;

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current values; later setter calls
         * do not change it.
         */
        public ClientCredentials build() {
            return new ClientCredentials(this);
        }
    }
}
