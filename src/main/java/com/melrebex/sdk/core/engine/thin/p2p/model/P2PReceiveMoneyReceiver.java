/*
 * P2P transaction whose only added behaviour is reporting P2P_RECEIVE_MONEY_RECEIVER as its type;
 * every data property and setter comes from BaseP2pTransaction.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;

@AutoValue
public abstract class P2PReceiveMoneyReceiver extends BaseP2pTransaction {

    public static Builder builder() {
        // Each call returns a new, independent builder of the AutoValue_P2PReceiveMoneyReceiver
        // implementation.
        return new AutoValue_P2PReceiveMoneyReceiver.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder extends BaseP2pTransaction.Builder<P2PReceiveMoneyReceiver, Builder> {
    }

    @Override
    @NonNull
    public ThinClientProcessType getType() {
        return ThinClientProcessType.P2P_RECEIVE_MONEY_RECEIVER;
    }
}
