/*
 * Abstract value type for a MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_RECEIVER transaction. It holds
 * the common MastercardMoneySendTransaction properties plus optional receiver and sender info,
 * with the implementation and builder supplied by AutoValue.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class MastercardMoneySendMpiToMpiSendReceiver extends MastercardMoneySendTransaction implements Serializable {

  /**
   * Creates a new, empty builder for each caller, so builders are never reused across
   * transactions.
   */
  public static Builder builder() {
    return new AutoValue_MastercardMoneySendMpiToMpiSendReceiver.Builder();
  }

  @Override
  @NonNull
  public ThinClientProcessType getType()
  {
    // Fixed per type: every instance returns this value, and it is not stored as a property or set
    // through the builder.
    return ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_RECEIVER;
  }

  @Nullable
  public abstract MastercardMoneySendReceiverInfo getReceiverInfo();
  @Nullable
  public abstract MastercardMoneySendSenderInfo getSenderInfo();

  /**
   * Typed with this class and Builder so the shared setters return this builder, and build()
   * produces a MastercardMoneySendMpiToMpiSendReceiver.
   */
  @AutoValue.Builder
  public static abstract class Builder extends MastercardMoneySendTransaction.Builder<MastercardMoneySendMpiToMpiSendReceiver, Builder> {
    public abstract Builder setReceiverInfo(@Nullable MastercardMoneySendReceiverInfo receiverInfo);
    public abstract Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo);
  }
}
