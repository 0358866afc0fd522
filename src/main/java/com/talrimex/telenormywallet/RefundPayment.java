package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

/**
 * A stored refund payment; PaymentReceipt tells the receipt's operation type by this class.
 * Written with only the members its caller uses.
 */
public abstract class RefundPayment extends ExtendedPayment {

    /**
     * The builder goes straight to ExtendedPayment; this class adds no state of its own.
     */
    public RefundPayment(ExtendedPaymentBuilder<?> builder) {
        super(builder);
    }
}
