/*
 * Holds a host, path and API key that are fixed once built. Callers chain setters on
 * ApiConfigBuilder, then build() passes the builder to the private constructor, which runs each
 * value through the normalizer into final public fields.
 */
package com.talrimex.telenormywallet;

public class ApiConfig {
    public final String host;
    public final String path;
    public final String apiKey;

    /**
     * Every field passes through MelrebexUtils.normalize, so what a builder setter stores is not
     * always what the public field holds.
     */
    private ApiConfig(ApiConfigBuilder builder) {
        host = MelrebexUtils.normalize(builder.host);
        path = MelrebexUtils.normalize(builder.path);
        apiKey = MelrebexUtils.normalize(builder.apiKey);
    }

    public static final class ApiConfigBuilder {
        private String host;

        private String path;

        private String apiKey;

        public ApiConfigBuilder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public ApiConfigBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public ApiConfigBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Each call makes a new ApiConfig from the builder's current values, so one builder can
         * produce several configs; unset fields reach normalize as null.
         */
        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
