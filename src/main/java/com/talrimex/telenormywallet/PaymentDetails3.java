package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

/**
 * A payment whose result is reported as "data sent" (TransactionFormatter) and which carries its
 * own display name (TransactionListAdapter, TransactionFormatter.getTransactionReference).
 * Written with only the members its callers use.
 */
public class PaymentDetails3 extends ExtendedPayment {

    public final String displayName;

    /**
     * displayName is copied at construction, so changing the builder afterwards doesn't change
     * this payment.
     */
    public PaymentDetails3(Builder builder) {
        super(builder);
        displayName = builder.displayName;
    }

    public static class Builder extends ExtendedPaymentBuilder<Builder> {

        public String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * Each call makes a new payment from the builder's current values.
         */
        public PaymentDetails3 build() {
            return new PaymentDetails3(this);
        }
    }
}
