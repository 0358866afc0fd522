package com.talrimex.telenormywallet;

/**
 * How a P2P transfer is paid: the id of the user's bank card (MPI).
 */
public class TransferOptions {

    /**
     * Boxed, so it can hold null. Unboxing null throws.
     */
    public final Integer cardId;

    public TransferOptions(Integer cardId) {
        this.cardId = cardId;
    }

    public Integer getCardId() {
        return cardId;
    }
}
