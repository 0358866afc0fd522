package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

/**
 * A stored payment with the gateway's raw payment data (PaymentMapper's result). Written with only
 * the members its caller uses.
 */
public class PaymentImpl extends ExtendedPayment {

    public final byte[] paymentData;

    /**
     * The array is shared with the builder, not copied.
     */
    public PaymentImpl(PaymentBuilder builder) {
        super(builder);
        paymentData = builder.paymentData;
    }

    public static class PaymentBuilder extends ExtendedPaymentBuilder<PaymentBuilder> {

        public byte[] paymentData;

        public PaymentBuilder setPaymentData(byte[] paymentData) {
            this.paymentData = paymentData;
            return this;
        }

        /**
         * Each call makes a new payment sharing the builder's paymentData array.
         */
        public PaymentImpl build() {
            return new PaymentImpl(this);
        }
    }
}
