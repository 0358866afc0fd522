package com.talrimex.telenormywallet;

/**
 * Posted when the top-up of the transaction with this id was stored or changed.
 */
public class TopupUpdatedEvent implements LoaderEvent {

    /**
     * Id of the stored transaction whose top-up changed.
     */
    public final int transactionId;

    /**
     * Any int is accepted; nothing checks it.
     */
    public TopupUpdatedEvent(int transactionId) {
        this.transactionId = transactionId;
    }
}
