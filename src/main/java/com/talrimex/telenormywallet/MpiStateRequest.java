/*
 * Built through its Builder, which requires both values: build fails if either the instrument or
 * the MPIN is null. The field mPin holds the instrument, and authPin holds the MPIN.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Asks the MPG for the state of a payment instrument (MPIStateQueryReq); the answer comes back as
 * an SMSMPIStateQueryResp message.
 */
public final class MpiStateRequest extends BaseRequest {
    public final SenderPaymentInstrument mPin;
    public final MPin authPin;

    public MpiStateRequest(Builder builder) {
        this.mPin = MelrebexUtils.requireNonNull(builder.instrument);
        this.authPin = MelrebexUtils.requireNonNull(builder.mpin);
    }

    @Override
    public String toString() {
        // Only the instrument's mpiName is printed; the MPIN is not included in the string.
        return "MpiStateRequest [mPi=" + mPin.mpiName + "]";
    }

    public static final class Builder {
        public SenderPaymentInstrument instrument;
        public MPin mpin;

        public Builder setInstrument(SenderPaymentInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Builder setMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }

        public MpiStateRequest build() {
            return new MpiStateRequest(this);
        }
    }
}
