/*
 * Abstract base for the P2P transfer process types, adding to ThinClientProcess getters for the
 * timeout and transfer dates, sender and receiver endpoints, accepted MPI list, amount and
 * description, plus a matching builder. The subclasses shown here add only builder() and a fixed
 * getType().
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class BaseP2pTransaction extends ThinClientProcess implements Serializable {

    public abstract Date getTimeoutDate();

    @Nullable
    public abstract Date getTransferDate();

    public abstract TransferEndpoint getMoneySender();

    public abstract TransferEndpoint getMoneyReceiver();

    @Nullable
    public abstract List<String> getAcceptedMpis();

    public abstract Amount getAmount();

    public abstract String getDescription();

    /**
     * Self-typed: T is the built class and B the concrete builder, so every setter returns B and a
     * chain of calls keeps the subclass builder's type.
     */
    public abstract static class Builder<T extends BaseP2pTransaction, B extends Builder<T, B>> extends ThinClientProcess.Builder<T, B> {

        public abstract B setTimeoutDate(Date timeoutDate);

        public abstract B setTransferDate(@Nullable Date transferDate);

        public abstract B setMoneySender(TransferEndpoint moneySender);

        public abstract B setMoneyReceiver(TransferEndpoint moneyReceiver);

        public abstract B setAcceptedMpis(@Nullable List<String> acceptedMpis);

        public abstract B setAmount(Amount amount);

        public abstract B setDescription(String description);
    }
}
