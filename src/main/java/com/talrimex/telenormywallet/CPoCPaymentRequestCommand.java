/*
 * Immutable payment command with three required fields (command id, transfer details and card
 * authorization) and four optional ones (merchant data, merchant transaction id, billing address
 * and references). Its nested Builder collects the values. The Builder's setters reject null for
 * required fields, and build reports every unset required field at once. Equality and hashing use
 * all seven fields and handle null for the optional ones, and equals accepts any PaymentCommand by
 * reading its accessors.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CPoCPaymentRequestCommand extends PaymentCommand {
    public final UuidHolder command;
    public final TransferDetails transferDetails;
    public final CardAuthorization bankCardAuthorizationData;
    public final MerchantData merchantIds;
    public final String merchantTransactionId;
    public final BillingData billingAddress;
    public final List<StringKeyValue> references;

    /**
     * Stores the arguments as given without null checks; only Builder enforces the required
     * fields. The references list is kept by reference, so later changes to that list show through
     * this command.
     */
    public CPoCPaymentRequestCommand(UuidHolder command,
                                     TransferDetails transferDetails,
                                     CardAuthorization bankCardAuthorizationData,
                                     @Nullable MerchantData merchantIds,
                                     @Nullable String merchantTransactionId,
                                     @Nullable BillingData billingAddress,
                                     @Nullable List<StringKeyValue> references) {
        this.command = command;
        this.transferDetails = transferDetails;
        this.bankCardAuthorizationData = bankCardAuthorizationData;
        this.merchantIds = merchantIds;
        this.merchantTransactionId = merchantTransactionId;
        this.billingAddress = billingAddress;
        this.references = references;
    }

    @Override
    @NonNull
    public CardAuthorization bankCardAuthorizationData() {
        return bankCardAuthorizationData;
    }

    @Override
    @Nullable
    public BillingData billingAddress() {
        return billingAddress;
    }

    @Override
    @NonNull
    public UuidHolder command() {
        return command;
    }

    @Override
    @Nullable
    public MerchantData merchantIds() {
        return merchantIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the other object's accessors, so any PaymentCommand with
        // matching values counts as equal, not only this class.
        if (o instanceof PaymentCommand) {
            PaymentCommand other = (PaymentCommand) o;
            // The three required fields are dereferenced directly; the four optional ones use a
            // null-aware comparison in which two nulls match.
            return command.equals(other.command())
                    && transferDetails.equals(other.transferDetails())
                    && bankCardAuthorizationData.equals(other.bankCardAuthorizationData())
                    && (merchantIds == null ? other.merchantIds() == null : merchantIds.equals(other.merchantIds()))
                    && (merchantTransactionId == null ? other.merchantTransactionId() == null
                            : merchantTransactionId.equals(other.merchantTransactionId()))
                    && (billingAddress == null ? other.billingAddress() == null : billingAddress.equals(other.billingAddress()))
                    && (references == null ? other.references() == null : references.equals(other.references()));
        }
        return false;
    }

    @Override
    @Nullable
    public String merchantTransactionId() {
        return merchantTransactionId;
    }

    @Override
    @Nullable
    public List<StringKeyValue> references() {
        return references;
    }

    @Override
    @NonNull
    public TransferDetails transferDetails() {
        return transferDetails;
    }

    @Override
    public int hashCode() {
        // The hash is built by XOR-ing each field hash into the running value and multiplying by
        // 1000003, so field order matters; a null optional field contributes 0.
        int h = (((command.hashCode() ^ 1000003) * 1000003 ^ transferDetails.hashCode()) * 1000003
                ^ bankCardAuthorizationData.hashCode()) * 1000003;
        h = (h ^ (merchantIds == null ? 0 : merchantIds.hashCode())) * 1000003;
        h = (h ^ (merchantTransactionId == null ? 0 : merchantTransactionId.hashCode())) * 1000003;
        h = (h ^ (billingAddress == null ? 0 : billingAddress.hashCode())) * 1000003;
        // The last field is XOR-ed in without the final multiply.
        return h ^ (references != null ? references.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field through its own toString, with unset optional fields appearing as
        // "null".
        return "StartCPoCPaymentRequestCommand{command=" + command + ", transferDetails=" + transferDetails
                + ", bankCardAuthorizationData=" + bankCardAuthorizationData + ", merchantIds=" + merchantIds
                + ", merchantTransactionId=" + merchantTransactionId + ", billingAddress=" + billingAddress
                + ", references=" + references + "}";
    }

    public static final class Builder extends PaymentCommand.Builder {
        /**
         * Public fields; assigning them directly skips the setter null checks, but build still
         * rejects unset required ones.
         */
        public UuidHolder command;
        public TransferDetails transferDetails;
        public CardAuthorization bankCardAuthorizationData;
        public MerchantData merchantIds;
        public String merchantTransactionId;
        public BillingData billingAddress;
        public List<StringKeyValue> references;

        @Override
        public PaymentCommand.Builder setBankCardAuthorizationData(CardAuthorization bankCardAuthorizationData) {
            // Required field: null fails here at once rather than later in build.
            if (bankCardAuthorizationData == null) {
                throw new NullPointerException("Null bankCardAuthorizationData");
            }
            this.bankCardAuthorizationData = bankCardAuthorizationData;
            return this;
        }

        /**
         * Optional field: null is accepted and replaces any earlier value.
         */
        @Override
        public PaymentCommand.Builder setBillingAddress(@Nullable BillingData billingAddress) {
            this.billingAddress = billingAddress;
            return this;
        }

        @Override
        public PaymentCommand build() {
            // Collects the names of all unset required fields. For example, with command and
            // transferDetails unset, the message is "Missing required properties: command
            // transferDetails".
            String missing = "";
            if (command == null) {
                missing = missing + " command";
            }
            if (transferDetails == null) {
                missing = missing + " transferDetails";
            }
            if (bankCardAuthorizationData == null) {
                missing = missing + " bankCardAuthorizationData";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional fields that were never set pass through as null.
            return new CPoCPaymentRequestCommand(command, transferDetails, bankCardAuthorizationData, merchantIds,
                    merchantTransactionId, billingAddress, references);
        }

        @Override
        public PaymentCommand.Builder setCommand(UuidHolder command) {
            // Required field: null is rejected immediately.
            if (command == null) {
                throw new NullPointerException("Null command");
            }
            this.command = command;
            return this;
        }

        @Override
        public PaymentCommand.Builder setMerchantIds(@Nullable MerchantData merchantIds) {
            this.merchantIds = merchantIds;
            return this;
        }

        @Override
        public PaymentCommand.Builder setMerchantTransactionId(@Nullable String merchantTransactionId) {
            this.merchantTransactionId = merchantTransactionId;
            return this;
        }

        /**
         * Stores the list reference as given; null means no references.
         */
        @Override
        public PaymentCommand.Builder setReferences(@Nullable List<StringKeyValue> references) {
            this.references = references;
            return this;
        }

        @Override
        public PaymentCommand.Builder setTransferDetails(TransferDetails transferDetails) {
            // Required field: null is rejected immediately, matching setCommand.
            if (transferDetails == null) {
                throw new NullPointerException("Null transferDetails");
            }
            this.transferDetails = transferDetails;
            return this;
        }
    }
}
