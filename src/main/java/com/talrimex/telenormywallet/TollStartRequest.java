/*
 * A request that adds four vehicle and vignette strings to the client fields from
 * ClientRequestBase. The Builder collects the strings. The constructor passes each one through
 * MelrebexUtils.requireNotEmpty before storing it, so all four are checked on every build.
 * toString prints the four values together with clientIdentity, clientInfo and clientWantsInvoice.
 */
package com.talrimex.telenormywallet;

public final class TollStartRequest extends ClientRequestBase {
    public final String vignetteTypeId;
    public final String carLicensePlate;
    public final String carCountryCode;
    public final String carCategoryId;

    public TollStartRequest(Builder builder) {
        // The base fields are set from the builder before the four strings are checked.
        super(builder);
        vignetteTypeId = MelrebexUtils.requireNotEmpty(builder.vignetteTypeId);
        carLicensePlate = MelrebexUtils.requireNotEmpty(builder.carLicensePlate);
        carCountryCode = MelrebexUtils.requireNotEmpty(builder.carCountryCode);
        carCategoryId = MelrebexUtils.requireNotEmpty(builder.carCategoryId);
    }

    /**
     * Builder class for {@link TollStartRequest}.
     */
    public static final class Builder extends ClientRequestBase.BaseBuilder<Builder> {
        /**
         * These stay null until their setters are called, and an unset value reaches
         * requireNotEmpty as null.
         */
        public String vignetteTypeId;
        public String carLicensePlate;
        public String carCountryCode;
        public String carCategoryId;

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

        /**
         * Builds a new {@link TollStartRequest}.
         *
         * @return a new {@link TollStartRequest} instance.
         */
        public TollStartRequest build() {
            // Each call builds a new request from the current builder values and repeats the
            // checks.
            return new TollStartRequest(this);
        }
    }

    @Override
    public String toString() {
        return "TollStartRequest [mVignetteTypeId=" + vignetteTypeId
               + ", mCarLicensePlate=" + carLicensePlate
               + ", mCarCountryCode=" + carCountryCode
               + ", mCarCategoryId=" + carCategoryId
               + ", mClientIdentity=" + clientIdentity
               + ", mClientInfo=" + clientInfo
               + ", mClientWantsInvoice=" + clientWantsInvoice
               + "]";
    }
}
