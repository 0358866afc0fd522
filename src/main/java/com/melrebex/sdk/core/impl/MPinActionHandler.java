/*
 * Contract for a pluggable handler that MPinManager calls instead of its own activities to run an
 * MPin step. The step is named by Action, and the outcome is reported back through the
 * MPinCallback.
 */
package com.melrebex.sdk.core.impl;

import android.os.Bundle;

import com.talrimex.telenormywallet.MPinCallback;

public interface MPinActionHandler {

	static enum Action {
		BankCardRegister,
		BankCardActivate,
		BankCardImport,
		BankCardDelete,
		PaymentApprove,
		PaymentReject,
		MPinVerify,
		RegisterMPin,
		ChangeMPin,
	}

	/**
	 * The keys are prefixed with this interface's fully qualified name so they do not collide with
	 * other entries in a shared Bundle.
	 */
	static String bankCardNumberKey = MPinActionHandler.class.getName() + "BankCardNumber";

	static String bankCardTypeKey = MPinActionHandler.class.getName() + ".BankCardType";

	static String pendingBankCardIdKey = MPinActionHandler.class.getName() + ".PendingBankCardId";

	static String bankCardIdKey = MPinActionHandler.class.getName() + ".BankCardId";
	
	static String paymentIdKey = MPinActionHandler.class.getName() + ".PaymentId";

	void dispatch(Action action, Bundle arguments, MPinCallback callback) throws Exception;

}
