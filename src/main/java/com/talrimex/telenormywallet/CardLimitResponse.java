/*
 * Immutable result of a card limit query: the Builder gathers the result, limit and time stamp,
 * and build() fixes them in final fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.Date;

/**
 * The MPG's answer to a card limit query: the result code, the limit (null when absent) and when it was read.
 */
public final class CardLimitResponse extends BaseCode {
    public final Amount limit;
    public final Date timeStamp;

    public CardLimitResponse(Builder builder) {
        // BaseCode keeps the result code, which toString prints as code.
        super(builder.result);
        this.limit = builder.limit;
        this.timeStamp = builder.timeStamp;
    }

    @Override
    public String toString() {
        return "CardLimitResponse [mResult=" + code + ", mLimit=" + limit + ", mTimeStamp=" + timeStamp + "]";
    }

    public static final class Builder {
        /**
         * Setters left uncalled leave their defaults: result 0, limit and timeStamp null.
         */
        public int result;
        public Amount limit;
        public Date timeStamp;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setLimit(Amount limit) {
            this.limit = limit;
            return this;
        }

        public Builder setTimeStamp(Date timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        /**
         * A new response is made from whatever the builder holds at that moment.
         */
        public CardLimitResponse build() {
            return new CardLimitResponse(this);
        }
    }
}
