/*
 * Holds an immutable pair of strings built through a fluent Builder. setKey and setValue fill the
 * builder's mutable fields, and build copies them into the final fields through the static
 * getters.
 */
package com.talrimex.telenormywallet;

public class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(Builder builder) {
        this.key = Builder.getKey(builder);
        this.value = Builder.getValue(builder);
    }

    public static final class Builder {
        public String key;
        public String value;

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static String getValue(Builder builder) {
            return builder.value;
        }

        /**
         * Unset fields stay null, so build can produce a pair with a null key or value.
         */
        public KeyValuePair build() {
            return new KeyValuePair(this);
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
