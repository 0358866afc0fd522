package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.bankcarddigitization.model.ClientData;

import java.util.UUID;

/**
 * Gets a random UUID when constructed. The result stays null until setResult is called.
 */
public class BankCardDigitizationRequest extends UuidHolder {
	public int slot;
	public ClientData clientData;
	public MsSrvDigest result;

	public BankCardDigitizationRequest(int slot, ClientData clientData) {
		super(UUID.randomUUID());
		this.slot = slot;
		this.clientData = clientData;
	}

	public void setResult(MsSrvDigest result) {
		this.result = result;
	}

	public ClientData getClientData() {
		return clientData;
	}

	public MsSrvDigest getResult() {
		return result;
	}

	public int getSlot() {
		return slot;
	}
}
