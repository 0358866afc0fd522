package com.talrimex.telenormywallet;

/**
 * Represents a request to stop a parking transaction
 */
public final class ParkingStopRequest extends BaseRequest {

    public final String parkingTrxId;

    public ParkingStopRequest(ParkingStopRequestBuilder builder) {
        // The id is checked once, here. Changing the builder later does not affect a request
        // already built.
        parkingTrxId = MelrebexUtils.requireNotEmpty(builder.parkingTrxId);
    }

    @Override
    public String toString() {
        return "ParkingStopRequest [mParkingTrxId=" + parkingTrxId + "]";
    }

    public static final class ParkingStopRequestBuilder {

        public String parkingTrxId;

        /**
         * @param id set parkingTransaction ID.
         * @return this builder
         */
        public ParkingStopRequestBuilder setParkingTrxId(String id) {
            // The id is not checked here. An empty or missing id only surfaces when build is
            // called.
            this.parkingTrxId = id;
            return this;
        }

        /**
         * @return new instance of {@link ParkingStopRequest}
         */
        public ParkingStopRequest build() {
            return new ParkingStopRequest(this);
        }
    }
}
