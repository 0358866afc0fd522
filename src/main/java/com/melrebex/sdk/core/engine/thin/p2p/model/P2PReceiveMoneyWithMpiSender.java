/*
 * Same data as the other BaseP2pTransaction subclasses, told apart only by getType() returning
 * P2P_RECEIVE_MONEY_WITH_MPI_SENDER.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;

@AutoValue
public abstract class P2PReceiveMoneyWithMpiSender extends BaseP2pTransaction {

    public static Builder builder() {
        // Creates a new AutoValue_P2PReceiveMoneyWithMpiSender.GeneratedBuilder on every call,
        // while callers see only the abstract Builder type.
        return new AutoValue_P2PReceiveMoneyWithMpiSender.GeneratedBuilder();
    }

    @AutoValue.Builder
    public abstract static class Builder extends BaseP2pTransaction.Builder<P2PReceiveMoneyWithMpiSender, Builder> {
    }

    @Override
    @NonNull
    public ThinClientProcessType getType() {
        return ThinClientProcessType.P2P_RECEIVE_MONEY_WITH_MPI_SENDER;
    }
}
