/*
 * Concrete ThinClientProcess for a FinPay top-up whose fields are all public final and filled from
 * a Builder. The Builder implements the base class's generic setters with itself as the self type,
 * so base and top-up setters chain in any order, and it adds setters for the timeout and
 * completion dates, transfer and balance details, code and reference number. The constructor
 * copies every builder field as is, with no checks, and getType is the only getter not backed by a
 * field.
 */
package com.melrebex.sdk.core.engine.thin.finnet.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.talrimex.telenormywallet.BalanceDetails;

import java.util.Date;

/**
 * A FinPay top-up process (FinPayTopupTransactionParser): what was topped up, the FinPay code and
 * reference number, and the balance afterwards.
 */
public class FinPayTopupTransaction extends ThinClientProcess {

    /**
     * The base class declares id, initDate, status and sequenceNumber non-null, but nothing here
     * enforces it: build() accepts a builder with these unset, and the getters then return null.
     */
    public final CmnId id;
    public final Long serverProcessId;
    public final Date initDate;
    public final ProcessStatus status;
    public final Long sequenceNumber;
    public final Integer result;
    /**
     * timeoutDate and completedDate are extra to the base class, so only code holding this
     * concrete type can reach them, through these public fields.
     */
    public final Date timeoutDate;
    public final Date completedDate;
    /**
     * This is the nested TransferDetails declared below, not the model TransferDetails of the
     * common package; the nested one has no required amount and adds a transfer date.
     */
    public final TransferDetails transferDetails;
    public final BalanceDetails balanceDetails;
    public final String finPayCode;
    public final String referenceNumber;

    public FinPayTopupTransaction(Builder b) {
        this.id = b.id;
        this.serverProcessId = b.serverProcessId;
        this.initDate = b.initDate;
        this.status = b.status;
        this.sequenceNumber = b.sequenceNumber;
        this.result = b.result;
        this.timeoutDate = b.timeoutDate;
        this.completedDate = b.completedDate;
        this.transferDetails = b.transferDetails;
        this.balanceDetails = b.balanceDetails;
        this.finPayCode = b.finPayCode;
        this.referenceNumber = b.referenceNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CmnId getId() {
        return id;
    }

    @Override
    public Long getServerProcessId() {
        return serverProcessId;
    }

    @Override
    public Date getInitDate() {
        return initDate;
    }

    @Override
    public ProcessStatus getStatus() {
        return status;
    }

    @Override
    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public Integer getResult() {
        return result;
    }

    @Override
    public ThinClientProcessType getType() {
        // A constant, so the type never depends on anything set in the builder.
        return ThinClientProcessType.FINPAY_TOPUP;
    }

    /** Amount, description and transfer date of the top-up. */
    public static class TransferDetails {
        public final Amount amount;
        public final String description;
        public final Date transferDate;

        /**
         * Copies the three values with no checks, so amount may be null, unlike the common-model
         * TransferDetails, which rejects a missing amount.
         */
        public TransferDetails(Builder b) {
            this.amount = b.amount;
            this.description = b.description;
            this.transferDate = b.transferDate;
        }

        public static class Builder {
            public Amount amount;
            public String description;
            public Date transferDate;

            public Builder setAmount(Amount amount) {
                this.amount = amount;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setTransferDate(Date transferDate) {
                this.transferDate = transferDate;
                return this;
            }

            public TransferDetails build() {
                return new TransferDetails(this);
            }
        }
    }

    /**
     * Binds the base builder's type parameters to this class and to itself, so every inherited
     * setter returns this Builder and build() returns FinPayTopupTransaction.
     */
    public static class Builder extends ThinClientProcess.Builder<FinPayTopupTransaction, Builder> {
        /**
         * The fields are public, so they can also be assigned directly without the setters;
         * build() reads them either way.
         */
        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public Date timeoutDate;
        public Date completedDate;
        public TransferDetails transferDetails;
        public BalanceDetails balanceDetails;
        public String finPayCode;
        public String referenceNumber;

        @Override
        public Builder setId(CmnId id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder setServerProcessId(Long serverProcessId) {
            this.serverProcessId = serverProcessId;
            return this;
        }

        @Override
        public Builder setInitDate(Date initDate) {
            this.initDate = initDate;
            return this;
        }

        @Override
        public Builder setStatus(ProcessStatus status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setSequenceNumber(Long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        @Override
        public Builder setResult(Integer result) {
            this.result = result;
            return this;
        }

        public Builder setTimeoutDate(Date timeoutDate) {
            this.timeoutDate = timeoutDate;
            return this;
        }

        public Builder setCompletedDate(Date completedDate) {
            this.completedDate = completedDate;
            return this;
        }

        public Builder setTransferDetails(TransferDetails transferDetails) {
            this.transferDetails = transferDetails;
            return this;
        }

        /**
         * The BalanceDetails object is stored by reference, not copied.
         */
        public Builder setBalanceDetails(BalanceDetails balanceDetails) {
            this.balanceDetails = balanceDetails;
            return this;
        }

        public Builder setFinPayCode(String finPayCode) {
            this.finPayCode = finPayCode;
            return this;
        }

        public Builder setReferenceNumber(String referenceNumber) {
            this.referenceNumber = referenceNumber;
            return this;
        }

        /**
         * Creates a new process from the builder's current fields; calling it again after more
         * setters gives a separate instance with the newer values.
         */
        @Override
        public FinPayTopupTransaction build() {
            return new FinPayTopupTransaction(this);
        }
    }
}
