/*
 * Creates a transaction through the TransactionApi registered in ServiceLocator. It sends a fresh
 * random UUID, the Amount2 rebuilt as an Amount with the same value and currency, and the source.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.impl.Amount2;

import java.util.UUID;

public class TransactionCreator extends BaseSdkService {
	public TransactionCreator(Context context) {
		super(context);
	}

	public CmnId createTransaction(Amount2 amount, int source) throws AppSdkException {
		// The lookup and cast run before the try, so only failures in building the request or in
		// the API call are wrapped by toSdkException.
		TransactionApi trx = (TransactionApi) ServiceLocator.get(TransactionApi.KEY);

		try {
			return trx.createTransaction(new TransactionRequest(UUID.randomUUID(), new Amount.AmountBuilder().setAmount(amount.getValue()).setCurrency(amount.getCurrency()).build(), source));
		} catch (Exception e) {
			throw toSdkException(e);
		}
	}
}
