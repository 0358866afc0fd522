/*
 * An immutable balance and the date it was queried, filled through a Builder that checks nothing,
 * so either field may be null. Each build() copies the builder's current field references into a
 * new BalanceDetails, so a builder can be reused, and later changes to it leave earlier results as
 * they are.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The account balance a process reports and when it was queried.
 */
public class BalanceDetails {

    public final BigDecimal balance;
    public final Date balanceQueryDate;

    public BalanceDetails(Builder builder) {
        this.balance = builder.balance;
        this.balanceQueryDate = builder.balanceQueryDate;
    }

    public static class Builder {
        public BigDecimal balance;
        public Date balanceQueryDate;

        public Builder setBalance(BigDecimal balance) {
            this.balance = balance;
            return this;
        }

        public Builder setBalanceQueryDate(Date balanceQueryDate) {
            this.balanceQueryDate = balanceQueryDate;
            return this;
        }

        public BalanceDetails build() {
            return new BalanceDetails(this);
        }
    }
}
