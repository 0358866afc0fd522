/*
 * Immutable request built through its Builder. The constructor runs each of the four values
 * through requireNonNull and keeps them. toString shows only the instrument's name and the two
 * dates.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import java.util.Date;

/**
 * Asks the MPG for the transactions of a bank card between two dates (GetCardTransactionHistoryReq).
 */
public final class GetCardTransactionHistoryRequest extends BaseRequest {
    /**
     * Despite its name, this holds the payment instrument; the MPIN itself is authPin.
     */
    public final SenderPaymentInstrument mPin;
    public final Date startDate;
    public final Date endDate;
    public final MPin authPin;

    public GetCardTransactionHistoryRequest(Builder builder) {
        this.mPin = MelrebexUtils.requireNonNull(builder.instrument);
        this.startDate = MelrebexUtils.requireNonNull(builder.from);
        this.endDate = MelrebexUtils.requireNonNull(builder.to);
        this.authPin = MelrebexUtils.requireNonNull(builder.mpin);
    }

    @Override
    public String toString() {
        // authPin is left out of the text, so logging the request does not print the MPIN.
        return "GetCardTransactionHistoryRequest [mPi=" + mPin.mpiName + ", mStartDate=" + startDate
                + ", mEndDate=" + endDate + "]";
    }

    /**
     * Mutable builder whose setters return it for chaining. Values are only handed to the
     * constructor, and checked there, when build is called.
     */
    public static final class Builder {
        public SenderPaymentInstrument instrument;
        public Date from;
        public Date to;
        public MPin mpin;

        public Builder setInstrument(SenderPaymentInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Builder setFrom(Date from) {
            this.from = from;
            return this;
        }

        public Builder setTo(Date to) {
            this.to = to;
            return this;
        }

        public Builder setMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }

        public GetCardTransactionHistoryRequest build() {
            return new GetCardTransactionHistoryRequest(this);
        }
    }
}
