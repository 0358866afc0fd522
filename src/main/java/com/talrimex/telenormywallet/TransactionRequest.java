package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.UUID;

/**
 * A request to TransactionApi: its id, the amount and the source it is paid from.
 */
public class TransactionRequest {
    public final UUID requestId;
    public final Amount amount;
    public final int source;

    /**
     * Nothing is checked, so a null id or amount passes through unchanged.
     */
    public TransactionRequest(UUID requestId, Amount amount, int source) {
        this.requestId = requestId;
        this.amount = amount;
        this.source = source;
    }
}
