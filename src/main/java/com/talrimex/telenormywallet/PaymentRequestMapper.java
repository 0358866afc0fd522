/*
 * Maps a PaymentInput to a PaymentRequest. create delegates to buildRequest, which makes a fresh
 * builder and lets populateBuilder fill it. populateBuilder first applies the base mapper's
 * fillPayment, then sets the request details, and buildRequest then builds the result.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Payment;

public class PaymentRequestMapper extends BasePaymentMapper {
    @Override
    public Payment create(PaymentInput paymentInput) {
        return buildRequest(paymentInput);
    }

    public void populateBuilder(PaymentRequest.Builder builder, PaymentInput paymentInput) {
        super.fillPayment(builder, paymentInput);
        builder.setRequestDetails(paymentInput.requestDetails);
    }

    public PaymentRequest buildRequest(PaymentInput paymentInput) {
        PaymentRequest.Builder builder = new PaymentRequest.Builder();
        populateBuilder(builder, paymentInput);
        return builder.build();
    }
}
