/*
 * Immutable holder for a money-send call, carrying the amount, reference text and recipient
 * address. They are fixed at construction next to the service UUID, and the getters return the
 * same final fields, which are also public.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import java.util.UUID;

public class MoneySendRequest extends UuidHolder {
	public final Amount amount;
	public final String reference;
	public final MoneySendParticipantAddress recipientAddress;

	public MoneySendRequest(UUID serviceAddress, Amount amount, String reference,
			MoneySendParticipantAddress recipientAddress) {
		// The service address UUID is held by UuidHolder.
		super(serviceAddress);
		this.amount = amount;
		this.reference = reference;
		this.recipientAddress = recipientAddress;
	}

	public Amount getAmount() {
		return amount;
	}

	public String getReference() {
		return reference;
	}

	public MoneySendParticipantAddress getRecipientAddress() {
		return recipientAddress;
	}
}
