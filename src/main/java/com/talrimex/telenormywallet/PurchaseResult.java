package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * Result of buying a product through the SDK: the purchase process's id and the provider's
 * purchase id, or none when the user cancelled the MPIN prompt.
 */
public class PurchaseResult extends BaseBuilder<PurchaseResult> {

    /**
     * Both fields stay null when the user cancelled the MPIN prompt, so callers must check before
     * use.
     */
    public CmnId transactionId;
    public String purchaseId;

    /**
     * Setters return this so a result can be built in one chained expression.
     */
    public PurchaseResult setTransactionId(CmnId transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public PurchaseResult setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
        return this;
    }
}
