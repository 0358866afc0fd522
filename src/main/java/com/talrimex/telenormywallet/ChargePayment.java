package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

/**
 * A stored charge payment; PaymentReceipt tells the receipt's operation type by this class.
 * Written with only the members its caller uses.
 */
public abstract class ChargePayment extends ExtendedPayment {

    /**
     * All state is set through the ExtendedPayment builder.
     */
    public ChargePayment(ExtendedPaymentBuilder<?> builder) {
        super(builder);
    }
}
