package com.talrimex.telenormywallet;

import java.util.UUID;

/**
 * Changes the NFC lifecycle state of a digitized card: the card by its index (-1: none, the
 * sender set on the request is used) or its payment instrument, and the state to set. Gets a
 * random UUID when constructed.
 */
public class ChangeLifecycleRequest extends UuidHolder {
    public final int cardIndex;
    public final String lifecycleState;
    /**
     * The constructor leaves this null; set it before serializing, because the writer reads it.
     */
    public MsSrvDigest sender;

    public ChangeLifecycleRequest(int cardIndex, String lifecycleState) {
        // Each request gets its own random UUID, so two requests with equal fields still carry
        // different ids.
        super(UUID.randomUUID());
        this.cardIndex = cardIndex;
        this.lifecycleState = lifecycleState;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public String getLifecycleState() {
        return lifecycleState;
    }

    public MsSrvDigest getSender() {
        return sender;
    }

    public void setSender(MsSrvDigest sender) {
        this.sender = sender;
    }
}
