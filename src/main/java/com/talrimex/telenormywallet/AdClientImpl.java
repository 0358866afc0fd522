/*
 * Holds the ad client's app name, language and endpoint as final values, taken once from a
 * Builder. The Builder's chained setters fill its public fields, and its build() hands the Builder
 * to the constructor. Nothing is checked on the way, so any value left unset on the builder stays
 * null here and is returned as null by its getter.
 */
package com.talrimex.telenormywallet;

public class AdClientImpl implements AdClient {
    public final String appName;
    public final String language;
    public final String endpoint;

    public AdClientImpl(Builder builder) {
        this.appName = builder.appName;
        this.language = builder.language;
        this.endpoint = builder.endpoint;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    public static class Builder {
        public String appName;
        public String language;
        public String endpoint;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public AdClientImpl build() {
            return new AdClientImpl(this);
        }
    }
}
