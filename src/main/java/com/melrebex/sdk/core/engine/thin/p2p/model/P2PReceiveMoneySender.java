/*
 * Reports P2P_RECEIVE_MONEY_SENDER as its process type and otherwise carries exactly the
 * BaseP2pTransaction properties.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;

@AutoValue
public abstract class P2PReceiveMoneySender extends BaseP2pTransaction {

    public static Builder builder() {
        // Each call hands out a new AutoValue_P2PReceiveMoneySender.Builder, so builders are never
        // shared between callers.
        return new AutoValue_P2PReceiveMoneySender.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder extends BaseP2pTransaction.Builder<P2PReceiveMoneySender, Builder> {
    }

    @Override
    @NonNull
    public ThinClientProcessType getType() {
        return ThinClientProcessType.P2P_RECEIVE_MONEY_SENDER;
    }
}
