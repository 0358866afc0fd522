package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Payment;

public abstract class PaymentFactory {

    public abstract Payment create(PaymentInput input);

    /**
     * Sets the payment type, reference and note from input; subclasses may call it from create.
     */
    public void applyRequestFields(Payment.a<?> builder, PaymentInput input){
        builder.g(input.paymentType);
        builder.f(input.reference);
        builder.e(input.note);
    }
}
