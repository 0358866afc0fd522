/*
 * Pairs a BigDecimal amount with a currency code as a serializable value with final fields.
 * Because the constructor is private, AmountBuilder.build is the one way to make one, and each
 * build reads the builder's current amount and currency.
 */
package com.melrebex.sdk.core.engine.payment.payment;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class Amount implements Serializable {

    /**
     * A numeric value without currency symbol containing optional fraction following the decimal point.
     * For example "10.99".
     */
    public final BigDecimal mAmount;

    /**
     * Currency code.
     */
    public final String mCurrency;

    @Override
    public String toString() {
        return "Amount{" +
                "mAmount=" + mAmount +
                ", mCurrency='" + mCurrency + '\'' +
                '}';
    }

    /**
     * Both values pass through MelrebexUtils helpers, so an unset (null) amount or currency
     * reaches them too, and what comes out for null is decided there.
     */
    private Amount(AmountBuilder builder) {
        mAmount = MelrebexUtils.defensiveCopy(AmountBuilder.getAmount(builder));
        mCurrency = MelrebexUtils.nonNullString(AmountBuilder.getCurrency(builder));
    }

    public static final class AmountBuilder {
        public BigDecimal amount;
        public String currency;

        public static BigDecimal getAmount(AmountBuilder builder) {
            return builder.amount;
        }

        public static String getCurrency(AmountBuilder builder) {
            return builder.currency;
        }

        public AmountBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public AmountBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Amount build() {
            return new Amount(this);
        }

    }
}
