/*
 * Represents an on-board-unit charge as a thin-client process with final fields, built in two
 * stages. First a TransferDetails is put together with its own builder. That object is then
 * handed, along with the balance, the references, the client account id and the common process
 * fields, to OBUChargeTransaction.Builder. Its build() passes the builder itself to the
 * constructor. Neither builder checks for null, so any field of a built object may be null, while
 * getType always reports OBU_CHARGE whatever the builder held.
 */
package com.melrebex.sdk.core.engine.thin.finnet.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.talrimex.telenormywallet.Balance;

import java.util.Date;
import java.util.HashMap;

/**
 * An on-board-unit charge process (ChargeTransactionParser): the transfer with its commission fee,
 * the balance afterwards, the references and the client account.
 */
public class OBUChargeTransaction extends ThinClientProcess {

    public final CmnId id;
    public final Long serverProcessId;
    public final Date initDate;
    public final ProcessStatus status;
    public final Long sequenceNumber;
    public final Integer result;
    public final TransferDetails transferDetails;
    public final Balance balance;
    /**
     * Holds the same map instance that was given to setReferences; nothing in this class copies
     * it, so the map's contents can still change after build().
     */
    public final HashMap<String, String> references;
    public final String clientAccountId;

    /**
     * Reads each builder field at the moment of the call, so values set on the builder afterwards
     * do not reach this instance. The constructor is public, so a builder filled through its
     * public fields can also be passed in directly.
     */
    public OBUChargeTransaction(Builder b) {
        this.id = b.id;
        this.serverProcessId = b.serverProcessId;
        this.initDate = b.initDate;
        this.status = b.status;
        this.sequenceNumber = b.sequenceNumber;
        this.result = b.result;
        this.transferDetails = b.transferDetails;
        this.balance = b.balance;
        this.references = b.references;
        this.clientAccountId = b.clientAccountId;
    }

    /**
     * Returns a new, empty builder on each call; every field starts null until a setter or a
     * direct field assignment fills it.
     */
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

    /**
     * Fixed by the class rather than stored, so no builder field can change the reported type.
     */
    @Override
    public ThinClientProcessType getType() {
        return ThinClientProcessType.OBU_CHARGE;
    }

    /** The charged amount, its commission fee, description, date, merchant and terminal. */
    public static class TransferDetails {
        public final Amount amount;
        public final String description;
        public final Amount commissionFee;
        public final Date transferDate;
        public final String merchantName;
        public final String terminalName;

        /**
         * Copies the six builder fields as they are; amount and commissionFee stay separate Amount
         * values, and nothing here adds them together or checks that either was set.
         */
        public TransferDetails(Builder b) {
            this.amount = b.amount;
            this.description = b.description;
            this.commissionFee = b.commissionFee;
            this.transferDate = b.transferDate;
            this.merchantName = b.merchantName;
            this.terminalName = b.terminalName;
        }

        /**
         * Setters return the same builder so calls can be chained, e.g. new
         * TransferDetails.Builder().setAmount(a).setCommissionFee(f).build(); any field left unset
         * is null in the result.
         */
        public static class Builder {
            public Amount amount;
            public String description;
            public Amount commissionFee;
            public Date transferDate;
            public String merchantName;
            public String terminalName;

            public Builder setAmount(Amount amount) {
                this.amount = amount;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setCommissionFee(Amount commissionFee) {
                this.commissionFee = commissionFee;
                return this;
            }

            public Builder setTransferDate(Date transferDate) {
                this.transferDate = transferDate;
                return this;
            }

            public Builder setMerchantName(String merchantName) {
                this.merchantName = merchantName;
                return this;
            }

            public Builder setTerminalName(String terminalName) {
                this.terminalName = terminalName;
                return this;
            }

            /**
             * Each call makes a new TransferDetails from the current field values, so one builder
             * can produce several independent objects.
             */
            public TransferDetails build() {
                return new TransferDetails(this);
            }
        }
    }

    /**
     * Passes its own type as the second type argument of ThinClientProcess.Builder. That lets the
     * overridden common setters return this Builder, so a chain can go straight on into
     * setTransferDetails, setBalance and the other setters specific to this process.
     */
    public static class Builder extends ThinClientProcess.Builder<OBUChargeTransaction, Builder> {
        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public TransferDetails transferDetails;
        public Balance balance;
        public HashMap<String, String> references;
        public String clientAccountId;

        /**
         * The common-field setters store the value as given, null included, so the caller alone
         * decides which fields are present.
         */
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

        public Builder setTransferDetails(TransferDetails transferDetails) {
            this.transferDetails = transferDetails;
            return this;
        }

        public Builder setBalance(Balance balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Stores the reference, not a copy, which is why the built object shares this map.
         */
        public Builder setReferences(HashMap<String, String> references) {
            this.references = references;
            return this;
        }

        public Builder setClientAccountId(String clientAccountId) {
            this.clientAccountId = clientAccountId;
            return this;
        }

        /**
         * Returns the concrete OBUChargeTransaction, the product type named in the parent
         * builder's type arguments.
         */
        @Override
        public OBUChargeTransaction build() {
            return new OBUChargeTransaction(this);
        }
    }
}
