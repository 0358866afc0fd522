/*
 * Holds the parking gateway's acknowledgement as a single int result, set through a Builder.
 */
package com.talrimex.telenormywallet;

/** The parking gateway's acknowledgement (ParkingResponse message) of a request. */
public final class ParkingAck extends ParkingNotification {

    public ParkingAck(Builder builder) {
        // The result is stored by ParkingNotification. If setResult was never called, it is the
        // int default 0.
        super(builder.result);
    }

    @Override
    public String toString() {
        return "ParkingAck [" + "result=" + result + "]";
    }

    public static final class Builder {
        public int result;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public ParkingAck build() {
            return new ParkingAck(this);
        }
    }
}
