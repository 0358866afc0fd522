package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.MaskedAccount;

/**
 * Result of activating a pending bank card: the activated card, or none when cancelled.
 */
public class ActivationResult extends BaseBuilder<ActivationResult> {

    /**
     * Null means no card was activated, as when the activation was cancelled.
     */
    public MaskedAccount card;

    public ActivationResult setCard(MaskedAccount card) {
        this.card = card;
        return this;
    }

    public MaskedAccount getCard() {
        return card;
    }
}
