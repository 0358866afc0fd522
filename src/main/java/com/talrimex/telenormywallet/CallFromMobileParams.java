package com.talrimex.telenormywallet;

/**
 * Key store credentials for a request. The alias and both passwords must be non-empty when built,
 * but the store type is not checked.
 */
public class CallFromMobileParams extends RequestParams {
    public final String keyAlias;
    public final String keyPassword;
    public final String storePassword;
    public final String keyStoreType;


    public CallFromMobileParams(Builder builder) {
        this.keyAlias = Checks.requireNotEmpty(Builder.getKeyAlias(builder));
        this.keyPassword = Checks.requireNotEmpty(Builder.getKeyPassword(builder));
        this.storePassword = Checks.requireNotEmpty(Builder.getStorePassword(builder));
        // keyStoreType is passed through unvalidated and may be null.
        this.keyStoreType = Builder.getKeyStoreType(builder);
    }

    /**
     * Setters may be called in any order and unset fields stay null. The checks run only in
     * build(), through the constructor.
     */
    public static class Builder {
        public String keyPassword;

        public String storePassword;

        public String keyStoreType;

        public String keyAlias;

        public static String getKeyAlias(Builder builder) {
            return builder.keyAlias;
        }

        public static String getKeyPassword(Builder builder) {
            return builder.keyPassword;
        }

        public static String getStorePassword(Builder builder) {
            return builder.storePassword;
        }

        public static String getKeyStoreType(Builder builder) {
            return builder.keyStoreType;
        }

        public Builder setKeyAlias(String keyAlias) {
            this.keyAlias = keyAlias;
            return this;
        }

        public CallFromMobileParams build() {
            return new CallFromMobileParams(this);
        }

        public Builder setKeyPassword(String keyPassword) {
            this.keyPassword = keyPassword;
            return this;
        }

        public Builder setStorePassword(String storePassword) {
            this.storePassword = storePassword;
            return this;
        }

        public Builder setKeyStoreType(String keyStoreType) {
            this.keyStoreType = keyStoreType;
            return this;
        }
    }
}
