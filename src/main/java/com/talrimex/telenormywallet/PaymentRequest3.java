/*
 * Payment request that takes its token and reference from the PaymentRequest stored under
 * PaymentData in the transaction's data. The fluent setters can replace either value afterwards.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.BankCardManager;

public final class PaymentRequest3 extends AbstractPaymentRequest<PaymentRequest3> {
	public String paymentToken;
	public String paymentReference;

	public PaymentRequest3(PaymentTransaction transaction, BankCardManager bankCardManager) {
		super(transaction, bankCardManager);

		// An entry of another type fails this cast. If get returns null, reading fr.token throws a
		// NullPointerException.
		final PaymentRequest fr = (PaymentRequest) transaction.data.get("PaymentData");

		paymentToken = fr.token;
		paymentReference = fr.reference;

	}

	public PaymentRequest3 setPaymentToken(String paymentToken) {
		this.paymentToken = paymentToken;
		return this;
	}

	public String getPaymentToken() {
		return paymentToken;
	}

	public PaymentRequest3 setPaymentReference(String paymentReference) {
		this.paymentReference = paymentReference;
		return this;
	}

	public String getPaymentReference() {
		return paymentReference;
	}
}
