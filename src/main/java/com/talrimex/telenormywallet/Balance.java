/*
 * An immutable pair of an amount and its date, filled through a Builder with no checks, so either
 * field may be null. Each build() copies the builder's current field references into a new
 * Balance, so the builder can be changed and reused afterwards.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A balance a charge process reports and the date it was queried.
 */
public class Balance {

    public final BigDecimal amount;
    public final Date date;

    public Balance(Builder builder) {
        this.amount = builder.amount;
        this.date = builder.date;
    }

    public static class Builder {
        public BigDecimal amount;
        public Date date;

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Balance build() {
            return new Balance(this);
        }
    }
}
