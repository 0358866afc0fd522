package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

/**
 * A stored payment request with the request details (the payment token) the gateway sent with it
 * (PaymentRequestMapper's result; PaymentRequest3 reads its token and reference). Written with only
 * the members its callers use.
 */
public class PaymentRequest extends ExtendedPayment {

    public final String token;

    /**
     * The token is the builder's requestDetails under another name.
     */
    public PaymentRequest(Builder builder) {
        super(builder);
        token = builder.requestDetails;
    }

    public static class Builder extends ExtendedPaymentBuilder<Builder> {

        public String requestDetails;

        public Builder setRequestDetails(String requestDetails) {
            this.requestDetails = requestDetails;
            return this;
        }

        public PaymentRequest build() {
            return new PaymentRequest(this);
        }
    }
}
