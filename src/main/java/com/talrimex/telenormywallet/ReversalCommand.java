package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

/**
 * A merchant app's reversal of a payment (what StartMerchantAppReversalSerializer writes as
 * StartMerchantAppReversalCommand). Written with the members the serializer reads.
 */
public abstract class ReversalCommand {
    /** The command's id and schema version. */
    public abstract UuidHolder getHeader();

    /**
     * The merchant the reversal is made for.
     */
    public abstract MerchantData getMerchantId();

    /** The merchant's transaction id. */
    public abstract String getOrderId();

    /**
     * The reversed payment's id and the refunded amount, which the serializer reads as one group.
     */
    public abstract Reversal getReversal();

    /** The payment reversed and the amount given back. */
    public abstract static class Reversal {
        public abstract CmnId getTransactionId();

        public abstract TransferDetails getAmount();
    }
}
