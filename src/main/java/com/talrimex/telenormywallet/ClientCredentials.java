package com.talrimex.telenormywallet;

/**
 * A vehicle as the NMFR gateway's messages carry it: the country code (clientId) and the license
 * plate (clientSecret).
 */
public class ClientCredentials {

    public final String clientId;
    public final String clientSecret;

    /**
     * Neither value is checked, so one left unset stays null.
     */
    public ClientCredentials(Builder builder) {
        this.clientId = builder.clientId;
        this.clientSecret = builder.clientSecret;
    }

    /**
     * Setters chain, and build copies the current values into a new instance.
     */
    public static final class Builder {
        public String clientId;
        public String clientSecret;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public ClientCredentials build() {
            return new ClientCredentials(this);
        }
    }
}
