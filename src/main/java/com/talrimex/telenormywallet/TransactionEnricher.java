package com.talrimex.telenormywallet;

import java.util.Date;
import java.util.Map;

/**
 * A module that keeps data of its own for stored transactions (e.g. "PaymentData") and adds it to
 * a transaction's data map when the transaction is read.
 */
public interface TransactionEnricher {
    /**
     * Adds to data in place. A failure is thrown to the reader of the transaction.
     */
    void enrich(int transactionId, Date timestamp, Map<String, Object> data) throws Exception;
}
