/*
 * Abstract value type for a MoneySend transfer between own MPIs. It adds a receiver MPI id and
 * optional sender details to the shared MoneySend values and fixes the process type. builder()
 * hands out the concrete Builder, whose build() checks the required values before creating the
 * immutable instance.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class MastercardMoneySendOwnMpiToOwnMpiTransaction extends MastercardMoneySendTransaction implements Serializable {

    @Nullable
    public abstract Integer getReceiverMpiId();

    @Nullable
    public abstract MastercardMoneySendSenderInfo getSenderInfo();

    public static MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder builder() {
        return new AutoValue_MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder();
    }

    @NonNull
    @Override
    public ThinClientProcessType getType() {
        // Fixed for the class rather than stored, so neither the builder nor the concrete fields
        // carry it.
        return ThinClientProcessType.MASTERCARD_MONEYSEND_TO_OWN_MPI;
    }

    @AutoValue.Builder
    public static abstract class Builder extends MastercardMoneySendTransaction.Builder<MastercardMoneySendOwnMpiToOwnMpiTransaction, Builder> {

        public abstract Builder setReceiverMpiId(@Nullable Integer receiverMpiId);

        public abstract Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo);
    }
}
