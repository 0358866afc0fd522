package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.Date;

/**
 * One entry of a bank card's transaction history: amount, time and description
 * (XmlResponseParsers reads it from GetCardTransactionHistory, Bundler keeps it in a Bundle).
 */
public final class TransactionItem {

    public final Amount amount;
    public final Date dateTime;
    public final String description;

    /**
     * Takes the builder's values as they stand, so fields that were never set are null.
     */
    public TransactionItem(Builder builder) {
        this.amount = builder.amount;
        this.dateTime = builder.dateTime;
        this.description = builder.description;
    }

    /**
     * The fields are public, so they can be set directly as well as through the chaining setters.
     */
    public static final class Builder {
        public Amount amount;
        public Date dateTime;
        public String description;

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setDateTime(Date dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Each call makes a new item from the current values.
         */
        public TransactionItem build() {
            return new TransactionItem(this);
        }
    }
}
