/*
 * Holds sixteen payment properties in private final fields that only the nested Builder can fill,
 * since the constructor is private. Builder setters store each value as given and return the
 * builder for chaining; build() copies the builder's current values into a new instance, so one
 * builder can produce several instances. No property is required or checked, so every getter may
 * return null.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The payment of a process (a Payment element: its CmnId, state, dates, transfer details, client,
 * accepted instruments and references), as PaymentXmlParser.parsePaymentDetails reads it.
 */
public final class PaymentDetails implements Serializable {

    /**
     * Kept as the same list object that was passed to the builder, not a copy; later changes to
     * that list show through this instance and through any other instance built from the same
     * builder.
     */
    private final List<String> acceptedPaymentInstruments;
    private final String acquirerTransactionId;
    private final Amount amount;
    private final Client client;
    /**
     * A separate BigDecimal next to amount; the two are stored independently and never combined
     * here.
     */
    private final BigDecimal convenienceAmount;
    private final String description;
    private final CmnId id;
    private final Date initDate;
    private final String processId;
    private final String processType;
    private final List<StringKeyValue> references;
    /**
     * Boxed values such as result and sequenceNumber may be null; unboxing them without a check
     * throws NullPointerException.
     */
    private final Integer result;
    private final Long sequenceNumber;
    /**
     * ProcessStatus carries a category, so callers can tell from getStatus().getCategory() whether
     * the process is still waiting or finished.
     */
    private final ProcessStatus status;
    private final Date timeoutDate;
    private final Date transferDate;

    /**
     * Private, so the only path to an instance is builder() followed by build(); this
     * field-by-field copy must be extended whenever a property is added to both classes.
     */
    private PaymentDetails(Builder b) {
        this.acceptedPaymentInstruments = b.acceptedPaymentInstruments;
        this.acquirerTransactionId = b.acquirerTransactionId;
        this.amount = b.amount;
        this.client = b.client;
        this.convenienceAmount = b.convenienceAmount;
        this.description = b.description;
        this.id = b.id;
        this.initDate = b.initDate;
        this.processId = b.processId;
        this.processType = b.processType;
        this.references = b.references;
        this.result = b.result;
        this.sequenceNumber = b.sequenceNumber;
        this.status = b.status;
        this.timeoutDate = b.timeoutDate;
        this.transferDate = b.transferDate;
    }

    public List<String> getAcceptedPaymentInstruments() {
        return acceptedPaymentInstruments;
    }

    public String getAcquirerTransactionId() {
        return acquirerTransactionId;
    }

    public Amount getAmount() {
        return amount;
    }

    public Client getClient() {
        return client;
    }

    public BigDecimal getConvenienceAmount() {
        return convenienceAmount;
    }

    public String getDescription() {
        return description;
    }

    public CmnId getId() {
        return id;
    }

    public Date getInitDate() {
        return initDate;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProcessType() {
        return processType;
    }

    /**
     * Returns the stored list itself, so callers can modify the list this instance holds; an unset
     * references list yields null, not an empty list.
     */
    public List<StringKeyValue> getReferences() {
        return references;
    }

    public Integer getResult() {
        return result;
    }

    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    public ProcessStatus getStatus() {
        return status;
    }

    public Date getTimeoutDate() {
        return timeoutDate;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    /**
     * Each call returns a new, empty builder with every property null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and unsynchronized, so a builder should be shared between threads only with outside
     * locking.
     */
    public static final class Builder {
        private List<String> acceptedPaymentInstruments;
        private String acquirerTransactionId;
        private Amount amount;
        private Client client;
        private BigDecimal convenienceAmount;
        private String description;
        private CmnId id;
        private Date initDate;
        private String processId;
        private String processType;
        private List<StringKeyValue> references;
        private Integer result;
        private Long sequenceNumber;
        private ProcessStatus status;
        private Date timeoutDate;
        private Date transferDate;

        /**
         * Stores the reference, so the caller keeps sharing this list with every PaymentDetails
         * built afterwards.
         */
        public Builder setAcceptedPaymentInstruments(List<String> acceptedPaymentInstruments) {
            this.acceptedPaymentInstruments = acceptedPaymentInstruments;
            return this;
        }

        public Builder setAcquirerTransactionId(String acquirerTransactionId) {
            this.acquirerTransactionId = acquirerTransactionId;
            return this;
        }

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setClient(Client client) {
            this.client = client;
            return this;
        }

        public Builder setConvenienceAmount(BigDecimal convenienceAmount) {
            this.convenienceAmount = convenienceAmount;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setId(CmnId id) {
            this.id = id;
            return this;
        }

        public Builder setInitDate(Date initDate) {
            this.initDate = initDate;
            return this;
        }

        public Builder setProcessId(String processId) {
            this.processId = processId;
            return this;
        }

        public Builder setProcessType(String processType) {
            this.processType = processType;
            return this;
        }

        public Builder setReferences(List<StringKeyValue> references) {
            this.references = references;
            return this;
        }

        public Builder setResult(Integer result) {
            this.result = result;
            return this;
        }

        public Builder setSequenceNumber(Long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        public Builder setStatus(ProcessStatus status) {
            this.status = status;
            return this;
        }

        public Builder setTimeoutDate(Date timeoutDate) {
            this.timeoutDate = timeoutDate;
            return this;
        }

        public Builder setTransferDate(Date transferDate) {
            this.transferDate = transferDate;
            return this;
        }

        /**
         * Can be called repeatedly; each call snapshots the builder's current values, so setting a
         * field between calls changes only later instances. Example: setResult(1).build() followed
         * by setResult(2).build() gives two objects with results 1 and 2.
         */
        public PaymentDetails build() {
            return new PaymentDetails(this);
        }
    }
}
