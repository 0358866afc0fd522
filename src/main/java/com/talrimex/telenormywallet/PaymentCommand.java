/*
 * Declares a payment command's values as abstract accessors and an abstract Builder with matching
 * setters, leaving storage and construction to a subclass. Each setter returns the Builder so
 * calls chain, and build() yields the finished command.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

import java.util.List;

/**
 * A payment command of the payment gateway (CPoCPaymentRequestCommand is one): its values and the
 * builder that makes it. Written with the members CPoCPaymentRequestCommand overrides.
 */
public abstract class PaymentCommand {
    public abstract CardAuthorization bankCardAuthorizationData();

    public abstract BillingData billingAddress();

    /**
     * The wrapped command is typed only as a UuidHolder, so any UuidHolder subclass, such as the
     * parking requests, fits.
     */
    public abstract UuidHolder command();

    public abstract MerchantData merchantIds();

    public abstract String merchantTransactionId();

    public abstract List<StringKeyValue> references();

    public abstract TransferDetails transferDetails();

    /**
     * Declares no fields or defaults, so it is left to the subclass what an unset value becomes
     * and whether build() checks anything.
     */
    public abstract static class Builder {
        public abstract Builder setBankCardAuthorizationData(CardAuthorization bankCardAuthorizationData);

        public abstract Builder setBillingAddress(BillingData billingAddress);

        public abstract PaymentCommand build();

        public abstract Builder setCommand(UuidHolder command);

        public abstract Builder setMerchantIds(MerchantData merchantIds);

        public abstract Builder setMerchantTransactionId(String merchantTransactionId);

        public abstract Builder setReferences(List<StringKeyValue> references);

        public abstract Builder setTransferDetails(TransferDetails transferDetails);
    }
}
