package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.MaskedAccount;

/**
 * Result of importing an exported bank card: the imported card, or none when cancelled.
 */
public class ImportResult extends BaseBuilder<ImportResult> {

    /**
     * null means the import was cancelled.
     */
    public MaskedAccount card;

    public ImportResult setCard(MaskedAccount card) {
        this.card = card;
        return this;
    }

    public MaskedAccount getCard() {
        return card;
    }
}
