package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * A started product purchase: the purchase process's id and the provider's purchase id.
 */
public class PurchaseStartResult {

    /**
     * Final fields: a started purchase cannot be changed after it is created.
     */
    public final CmnId transactionId;
    public final String purchaseId;

    public PurchaseStartResult(CmnId transactionId, String purchaseId) {
        this.transactionId = transactionId;
        this.purchaseId = purchaseId;
    }
}
