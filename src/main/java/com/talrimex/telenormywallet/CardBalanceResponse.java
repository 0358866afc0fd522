/*
 * Immutable result of a card balance query, filled through its Builder: set the result, balance
 * and time stamp, then build() copies them into final fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.Date;

/**
 * The MPG's answer to a card balance query: the result code, the balance (null when absent) and when it was read.
 */
public final class CardBalanceResponse extends BaseCode {
    public final Amount balance;
    public final Date timeStamp;

    public CardBalanceResponse(Builder builder) {
        // The result code goes to BaseCode, where toString reads it back as code.
        super(builder.result);
        this.balance = builder.balance;
        this.timeStamp = builder.timeStamp;
    }

    @Override
    public String toString() {
        return "CardBalanceResponse [mResult=" + code + ", mBalance=" + balance + ", mTimeStamp=" + timeStamp + "]";
    }

    public static final class Builder {
        /**
         * Setters left uncalled leave their defaults: result 0, balance and timeStamp null.
         */
        public int result;
        public Amount balance;
        public Date timeStamp;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setBalance(Amount balance) {
            this.balance = balance;
            return this;
        }

        public Builder setTimeStamp(Date timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        /**
         * Each call builds a new response from the builder's current values.
         */
        public CardBalanceResponse build() {
            return new CardBalanceResponse(this);
        }
    }
}
