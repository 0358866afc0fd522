package com.talrimex.telenormywallet;

/**
 * MPG message SMSIncomingStaSyntaxError: the gateway could not read a message the device sent;
 * its result code.
 */
public final class IncomingSyntaxError extends BaseCode {

    /**
     * The result is copied at construction, so later changes to the builder don't affect this
     * error.
     */
    public IncomingSyntaxError(Builder builder) {
        super(builder.result);
    }

    @Override
    public String toString() {
        return "IncomingSyntaxError [mResult=" + code + "]";
    }

    public static final class Builder {
        /**
         * Stays 0 when setResult is never called.
         */
        public int result;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public IncomingSyntaxError build() {
            return new IncomingSyntaxError(this);
        }
    }
}
