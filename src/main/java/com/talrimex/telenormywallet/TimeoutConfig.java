/*
 * Holds a single timeout in milliseconds, set through a Builder, and reports it as the
 * TimeSource's now() value.
 */
package com.talrimex.telenormywallet;

public class TimeoutConfig implements TimeSource {
    public static final class Builder {
        public long timeoutMillis;

        /**
         * A builder whose setter was never called yields a timeout of 0, the default for a long
         * field.
         */
        public TimeoutConfig build() {
            return new TimeoutConfig(this);
        }

        public Builder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }
    }
    public final long timeoutMillis;

    public TimeoutConfig(Builder builder) {
        this.timeoutMillis = builder.timeoutMillis;
    }

    /**
     * Returns the fixed configured timeout rather than a clock reading, so every call yields the
     * same number.
     */
    @Override public long now() {
        return timeoutMillis;
    }

}
