/*
 * An abstract refund command with an abstract builder. A subclass supplies storage for the
 * original transaction id, the transfer details, the card authorization, the command id holder and
 * the merchant data, and its Builder collects the same values before build() makes the command.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

/**
 * A refund command of the payment gateway (StartCPoCRefundRequestCommand is one): its values and
 * the builder that makes it. Written with the members StartCPoCRefundRequestCommand overrides.
 */
public abstract class RefundCommand {
    public abstract CardAuthorization getBankCardAuthorization();

    public abstract UuidHolder getCommand();

    public abstract MerchantData getMerchantIds();

    public abstract String getMerchantTransactionId();

    public abstract CmnId getOriginalTransactionId();

    public abstract TransferDetails getTransferDetails();

    /**
     * Each setter returns a Builder so calls can chain. What build() checks, and whether unset
     * values are allowed, is left to the subclass.
     */
    public abstract static class Builder {
        public abstract Builder setOriginalTransactionId(CmnId originalTransactionId);

        public abstract Builder setTransferDetails(TransferDetails transferDetails);

        public abstract Builder setBankCardAuthorization(CardAuthorization bankCardAuthorization);

        public abstract Builder setCommand(UuidHolder command);

        public abstract Builder setMerchantIds(MerchantData merchantIds);

        public abstract Builder setMerchantTransactionId(String merchantTransactionId);

        public abstract RefundCommand build();
    }
}
