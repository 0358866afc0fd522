/*
 * Turns a PaymentInput into a PaymentDetails3: create makes a fresh builder, lets the base class
 * fill it, and then sets five fields from the input.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Payment;

public class PaymentMapper2 extends BasePaymentMapper {

    @Override
    public Payment create(final PaymentInput paymentInput) {
        return buildPayment(paymentInput);
    }

    public void populateBuilder(final PaymentDetails3.Builder builder, final PaymentInput paymentInput) {
        // The base fill runs first, so the five setters below have the last word on their builder
        // fields.
        super.fillPayment(builder, paymentInput);
        builder.setReference(paymentInput.reference);
        builder.setDescription(paymentInput.description);
        builder.setAmount(paymentInput.amount);
        builder.setCurrency(paymentInput.orderNumber);
        builder.setSurcharge(paymentInput.surcharge);
    }

    public PaymentDetails3 buildPayment(final PaymentInput paymentInput) {
        final PaymentDetails3.Builder builder = new PaymentDetails3.Builder();
        populateBuilder(builder, paymentInput);
        return builder.build();
    }
}
