/*
 * Abstract Payment factory; applyRequestFields copies payment type, reference and note from the
 * input onto any payment builder.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Payment;

public abstract class PaymentFactory {

    public abstract Payment create(PaymentInput input);

    public void applyRequestFields(Payment.PaymentBuilder<?> builder, PaymentInput input){
        builder.setPaymentType(input.paymentType);
        builder.setReference(input.reference);
        builder.setNote(input.note);
    }
}
