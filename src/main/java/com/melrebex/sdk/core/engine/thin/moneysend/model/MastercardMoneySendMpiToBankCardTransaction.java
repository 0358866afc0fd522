/*
 * Abstract value type for a MoneySend transfer from an MPI to a bank card. It adds the receiving
 * card's last four digits, the card owner's name and optional sender details to the shared
 * MoneySend transaction values, and fixes the process type. Instances come from builder().
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue
public abstract class MastercardMoneySendMpiToBankCardTransaction extends MastercardMoneySendTransaction {

    @Nullable
    public abstract String getReceiverBankCardLastFourDigits();

    @Nullable
    public abstract String getReceiverBankCardOwnerName();

    @Nullable
    public abstract MastercardMoneySendSenderInfo getSenderInfo();

    /**
     * Creates a new builder on each call, so separate callers never share builder state.
     */
    public static MastercardMoneySendMpiToBankCardTransaction.Builder builder() {
        return new AutoValue_MastercardMoneySendMpiToBankCardTransaction.Builder();
    }

    @NonNull
    @Override
    public ThinClientProcessType getType() {
        return ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_BANKCARD;
    }

    @AutoValue.Builder
    public static abstract class Builder extends MastercardMoneySendTransaction.Builder<MastercardMoneySendMpiToBankCardTransaction, Builder> {

        public abstract Builder setReceiverBankCardLastFourDigits(@Nullable String receiverBankCardLastFourDigits);

        public abstract Builder setReceiverBankCardOwnerName(@Nullable String receiverBankCardOwnerName);

        public abstract Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo);
    }
}
