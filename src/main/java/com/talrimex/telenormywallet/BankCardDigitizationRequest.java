package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.bankcarddigitization.model.ClientData;

import java.util.UUID;

/**
 * Gets a random UUID when constructed. The sender stays null until setSender is called.
 */
public class BankCardDigitizationRequest extends UuidHolder {
	public int slot;
	public ClientData clientData;
	public MsSrvDigest sender;

	public BankCardDigitizationRequest(int slot, ClientData clientData) {
		super(UUID.randomUUID());
		this.slot = slot;
		this.clientData = clientData;
	}

	public void setSender(MsSrvDigest sender) {
		this.sender = sender;
	}

	public ClientData getClientData() {
		return clientData;
	}

	public MsSrvDigest getSender() {
		return sender;
	}

	public int getSlot() {
		return slot;
	}
}
