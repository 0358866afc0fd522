/*
 * Immutable record of one wallet transaction with a date, product name and amount. It is built
 * through a mutable Builder whose values are checked by MelrebexUtils when build passes the
 * Builder to the constructor. Two string constants name transaction types.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

public class WalletTransaction {

    public static final String TOPUP_TYPE = "TelenorTopup";
    public static final String DATA_TYPE = "TelenorData";

    public final Date date;
    public final String productName;
    public final BigDecimal amount;

    public WalletTransaction(Builder builder) {
        // The Builder's values are read once here. Setter calls made on the Builder afterwards do
        // not change this transaction's fields.
        this.date = MelrebexUtils.requireNonNull(builder.date);
        this.productName = MelrebexUtils.requireNotEmpty(builder.productName);
        this.amount = MelrebexUtils.requireNonNull(builder.amount);
    }

    public static final class Builder {
        /**
         * The Builder fields start as null and are public, so callers can set them directly as
         * well as through the chained setters.
         */
        public Date date;
        public String productName;
        public BigDecimal amount;

        public Builder() {
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Each call creates a new transaction from the Builder's current values, so one Builder
         * can produce several transactions.
         */
        public WalletTransaction build() {
            return new WalletTransaction(this);
        }
    }
}
