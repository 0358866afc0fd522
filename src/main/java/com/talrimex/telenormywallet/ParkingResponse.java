/*
 * Wraps the gateway's ParkingResponse result in a ParkingNotification, built through a Builder
 * whose setter chains.
 */
package com.talrimex.telenormywallet;

/** The parking gateway's ParkingResponse message: its result code. */
public final class ParkingResponse extends ParkingNotification {

    public ParkingResponse(Builder builder) {
        super(builder.result);
    }

    @Override
    public String toString() {
        return "ParkingResponse [" + "result=" + result + "]";
    }

    public static final class Builder {
        /**
         * An int left unset stays 0, so a builder built without setResult gives result 0.
         */
        public int result;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public ParkingResponse build() {
            return new ParkingResponse(this);
        }
    }
}
