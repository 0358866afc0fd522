/*
 * Builds a Payment by letting the base mapper fill the common fields, then adding the input's
 * payment data, then building.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Payment;

public final class PaymentMapper extends BasePaymentMapper {
	@Override
	public Payment create(PaymentInput paymentInput) {
		PaymentImpl.PaymentBuilder builder = new PaymentImpl.PaymentBuilder();
		populatePayment(builder, paymentInput);
		return builder.build();
	}

	public final void populatePayment(PaymentImpl.PaymentBuilder builder, PaymentInput paymentInput) {
		// Base fields are set first and payment data afterwards.
		super.fillPayment(builder, paymentInput);
		builder.setPaymentData(paymentInput.paymentData);
	}
}
