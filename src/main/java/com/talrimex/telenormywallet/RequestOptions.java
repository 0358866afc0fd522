/*
 * Options holding a retry count, set through its builder.
 */
package com.talrimex.telenormywallet;

public class RequestOptions {
    public final int retryCount;

    public RequestOptions(Builder builder) {
        // The Integer is unboxed into an int here, so building without calling setValue, or after
        // setValue(null), throws NullPointerException.
        retryCount = Builder.getValue(builder);
    }

    public static class Builder {
        public Integer value;

        public static Integer getValue(Builder builder) {
            return builder.value;
        }

        public Builder setValue(Integer value) {
            this.value = value;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
