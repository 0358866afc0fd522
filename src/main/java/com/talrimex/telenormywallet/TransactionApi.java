package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * The service TransactionCreator finds in the ServiceLocator under KEY: starts a payment
 * transaction and returns the CmnId that tracks it.
 */
public interface TransactionApi {
    /**
     * The ServiceLocator key TransactionCreator looks the service up under. Both must use the same
     * text.
     */
    String KEY = "TransactionApi";

    /**
     * Any failure is thrown to the caller.
     */
    CmnId createTransaction(TransactionRequest request) throws Exception;
}
