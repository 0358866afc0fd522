package com.talrimex.telenormywallet;

import java.util.Date;
import java.util.List;

/**
 * The core module (registered as "CoreModule"): takes the id of the user who registers or signs in.
 */
public interface CoreModule {
    /**
     * Only stores the id; no check is made on it.
     */
    void setUserId(String userId);

    /** The stored transactions (deleted ones too, marked so). */
    List<PaymentTransaction> getTransactions() throws Exception;

    /** The transaction with this id, or null. */
    PaymentTransaction getTransaction(int transactionId) throws Exception;

    /** Marks the transaction deleted; throws TransactionNotFoundException for an unknown id. */
    void deleteTransaction(int transactionId) throws Exception;

    /** Removes the transactions marked deleted that are older than the border. */
    void purgeDeleted(Date border) throws Exception;
}
