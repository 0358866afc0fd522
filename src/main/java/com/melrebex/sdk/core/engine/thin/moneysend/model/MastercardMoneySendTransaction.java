/*
 * Abstract base for MoneySend transactions, extending the generic thin-client process with
 * transfer values. It adds a required amount and optional values: a description, transfer and
 * timeout dates, a deducted amount, a commission fee and payer authentication. Its generic Builder
 * pairs each getter with a setter that returns the concrete builder type, so subclasses inherit
 * chainable setters and add their own.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

public abstract class MastercardMoneySendTransaction extends ThinClientProcess implements Serializable {

    @NonNull
    public abstract Amount getAmount();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract Date getTransferDate();

    @Nullable
    public abstract Date getTimeoutDate();

    @Nullable
    public abstract Amount getDeductedAmount();

    @Nullable
    public abstract Amount getCommissionFee();

    @Nullable
    public abstract PayerAuthenticationRequest getPayerAuthentication();



    /**
     * T is the transaction being built and B the concrete builder itself. The recursive bound B
     * extends Builder<T, B> lets each setter return B instead of this base type.
     */
    public static abstract class Builder<T extends MastercardMoneySendTransaction, B extends Builder<T, B>> extends ThinClientProcess.Builder<T, B> {

        public abstract B setAmount(@NonNull Amount amount);

        public abstract B setDescription(@Nullable String description);

        public abstract B setTransferDate(@Nullable Date transferDate);

        public abstract B setTimeoutDate(@Nullable Date timeoutDate);

        public abstract B setDeductedAmount(@Nullable Amount deductedAmount);

        public abstract B setCommissionFee(@Nullable Amount commissionFee);

        public abstract B setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication);

    }
}
