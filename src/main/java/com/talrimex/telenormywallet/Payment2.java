/*
 * Payment value with final amount, date and label fields, assembled through a fluent Builder whose
 * setters return the builder for chaining.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.Date;

public class Payment2 {
    public static final class Builder {
        public Amount amount;
        public Date date;
        public String label;

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Fields left unset stay null; no field is required or validated.
         */
        public Payment2 build() {
            return new Payment2(this);
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }
    }
    public final Amount amount;
    public final Date date;
    public final String label;
    /**
     * Copies the references out of the builder, so later builder changes leave this payment alone,
     * though the same Date object is shared with the builder.
     */
    public Payment2(Builder builder) {
        this.amount = builder.amount;
        this.date = builder.date;
        this.label = builder.label;
    }


}
