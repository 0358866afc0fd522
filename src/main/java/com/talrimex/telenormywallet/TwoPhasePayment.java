package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

import java.util.List;

/**
 * The completion of a two-phase merchant payment (what TwoPhasePaymentSerializer writes as
 * CompleteMerchantAppTwoPhasePaymentCommand). Written with the members the serializer reads.
 */
public abstract class TwoPhasePayment {
    /**
     * TwoPhasePaymentSerializer reads every member here, so a subclass must supply each one.
     */
    public abstract CmnId getTransactionId();

    public abstract TransferDetails getTransferDetails();

    public abstract CardAuthorization getCardAuthorization();

    /**
     * Gives the merchant's data under this name.
     */
    public abstract MerchantData getMerchantId();

    /** The merchant's transaction id. */
    public abstract String getMerchantName();

    public abstract BillingData getBillingAddress();

    /**
     * Written as key/value pairs in the order the list gives.
     */
    public abstract List<StringKeyValue> getReferences();

    /** The command's id and schema version. */
    public abstract UuidHolder getReversalParams();
}
