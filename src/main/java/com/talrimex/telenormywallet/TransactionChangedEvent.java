package com.talrimex.telenormywallet;

/**
 * Posted when a stored transaction changed; id 0 when several (or unknown ones) changed.
 */
public class TransactionChangedEvent implements LoaderEvent {

    /**
     * 0 stands for several or unknown transactions, not for one stored id.
     */
    public final int transactionId;

    public TransactionChangedEvent(int transactionId) {
        this.transactionId = transactionId;
    }
}
