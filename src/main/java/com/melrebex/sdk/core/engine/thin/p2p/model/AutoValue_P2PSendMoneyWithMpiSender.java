/*
 * Concrete immutable implementation of P2PSendMoneyWithMpiSender, with thirteen final fields, one
 * per abstract getter, and equals, hashCode and toString computed over all of them. Instances come
 * only from the nested Builder. Its setters reject null for required properties, and its build()
 * lists every required property still unset before it calls the private constructor. Four
 * properties may stay null: serverProcessId, result, transferDate and acceptedMpis. equals and
 * hashCode check those four for null and dereference the other nine directly, relying on build()
 * having guaranteed them.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * Package-private and final, so outside code reaches it only through
 * P2PSendMoneyWithMpiSender.builder() and sees the abstract type.
 */
final class AutoValue_P2PSendMoneyWithMpiSender extends P2PSendMoneyWithMpiSender {
    /**
     * The first six fields back getters inherited through ThinClientProcess, and the other seven
     * back those of BaseP2pTransaction; the same field order is kept in the constructor, toString,
     * equals and hashCode.
     */
    private final CmnId id;
    private final Long serverProcessId;
    private final Date initDate;
    private final ProcessStatus status;
    private final Long sequenceNumber;
    private final Integer result;
    private final Date transferDate;
    private final Date timeoutDate;
    private final TransferEndpoint moneySender;
    private final TransferEndpoint moneyReceiver;
    private final Amount amount;
    private final String description;
    private final List<String> acceptedMpis;

    /**
     * Stores each argument as passed, with no checks, so it relies on build() for the nine
     * non-null values; the Date and List references are the builder's own objects.
     */
    private AutoValue_P2PSendMoneyWithMpiSender(
            CmnId id,
            @Nullable Long serverProcessId,
            Date initDate,
            ProcessStatus status,
            Long sequenceNumber,
            @Nullable Integer result,
            @Nullable Date transferDate,
            Date timeoutDate,
            TransferEndpoint moneySender,
            TransferEndpoint moneyReceiver,
            Amount amount,
            String description,
            @Nullable List<String> acceptedMpis) {
        this.id = id;
        this.serverProcessId = serverProcessId;
        this.initDate = initDate;
        this.status = status;
        this.sequenceNumber = sequenceNumber;
        this.result = result;
        this.transferDate = transferDate;
        this.timeoutDate = timeoutDate;
        this.moneySender = moneySender;
        this.moneyReceiver = moneyReceiver;
        this.amount = amount;
        this.description = description;
        this.acceptedMpis = acceptedMpis;
    }

    /**
     * Getters return the stored references directly, with no copying.
     */
    @NonNull
    @Override
    public CmnId getId() {
        return id;
    }

    @Nullable
    @Override
    public Long getServerProcessId() {
        return serverProcessId;
    }

    @NonNull
    @Override
    public Date getInitDate() {
        return initDate;
    }

    @NonNull
    @Override
    public ProcessStatus getStatus() {
        return status;
    }

    @NonNull
    @Override
    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    @Nullable
    @Override
    public Integer getResult() {
        return result;
    }

    @Nullable
    @Override
    public Date getTransferDate() {
        return transferDate;
    }

    @Override
    public Date getTimeoutDate() {
        return timeoutDate;
    }

    @Override
    public TransferEndpoint getMoneySender() {
        return moneySender;
    }

    @Override
    public TransferEndpoint getMoneyReceiver() {
        return moneyReceiver;
    }

    @Override
    public Amount getAmount() {
        return amount;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Null when the builder never set it; equals treats null and an empty list as different, so
     * callers must not use them interchangeably.
     */
    @Nullable
    @Override
    public List<String> getAcceptedMpis() {
        return acceptedMpis;
    }

    @Override
    public String toString() {
        // Prints all thirteen properties in field order, with strings unquoted; unset optional
        // ones show as null, for example "result=null".
        return "P2PSendMoneyWithMpiSender{"
                + "id=" + id + ", "
                + "serverProcessId=" + serverProcessId + ", "
                + "initDate=" + initDate + ", "
                + "status=" + status + ", "
                + "sequenceNumber=" + sequenceNumber + ", "
                + "result=" + result + ", "
                + "transferDate=" + transferDate + ", "
                + "timeoutDate=" + timeoutDate + ", "
                + "moneySender=" + moneySender + ", "
                + "moneyReceiver=" + moneyReceiver + ", "
                + "amount=" + amount + ", "
                + "description=" + description + ", "
                + "acceptedMpis=" + acceptedMpis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identical references return true before any field is read.
        if (o == this) {
            return true;
        }
        // Accepts any P2PSendMoneyWithMpiSender and reads the other side through its getters, so
        // another implementation with the same values compares equal; other types and null give
        // false.
        if (o instanceof P2PSendMoneyWithMpiSender) {
            P2PSendMoneyWithMpiSender that = (P2PSendMoneyWithMpiSender) o;
            // Required fields call equals directly, while the four optional ones count two nulls
            // as equal and null against a value as unequal. Evaluation stops at the first
            // mismatch, starting with id.
            return this.id.equals(that.getId())
                    && (this.serverProcessId == null ? that.getServerProcessId() == null : this.serverProcessId.equals(that.getServerProcessId()))
                    && this.initDate.equals(that.getInitDate())
                    && this.status.equals(that.getStatus())
                    && this.sequenceNumber.equals(that.getSequenceNumber())
                    && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()))
                    && (this.transferDate == null ? that.getTransferDate() == null : this.transferDate.equals(that.getTransferDate()))
                    && this.timeoutDate.equals(that.getTimeoutDate())
                    && this.moneySender.equals(that.getMoneySender())
                    && this.moneyReceiver.equals(that.getMoneyReceiver())
                    && this.amount.equals(that.getAmount())
                    && this.description.equals(that.getDescription())
                    && (this.acceptedMpis == null ? that.getAcceptedMpis() == null : this.acceptedMpis.equals(that.getAcceptedMpis()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash, with 0 for a null optional
        // field; int overflow just wraps. It uses the same fields in the same order as equals, so
        // equal objects hash alike. First step: 1 * 1000003 = 1000003, then XOR with
        // id.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (serverProcessId == null) ? 0 : this.serverProcessId.hashCode();
        h *= 1000003;
        h ^= this.initDate.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.sequenceNumber.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : this.result.hashCode();
        h *= 1000003;
        h ^= (transferDate == null) ? 0 : this.transferDate.hashCode();
        h *= 1000003;
        h ^= this.timeoutDate.hashCode();
        h *= 1000003;
        h ^= this.moneySender.hashCode();
        h *= 1000003;
        h ^= this.moneyReceiver.hashCode();
        h *= 1000003;
        h ^= this.amount.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (acceptedMpis == null) ? 0 : this.acceptedMpis.hashCode();
        return h;
    }

    /**
     * Mutable accumulator: each setter returns this for chaining, and build() may be called more
     * than once, each time creating a new instance from the fields as they are then.
     */
    public static final class Builder extends P2PSendMoneyWithMpiSender.Builder {
        /**
         * All fields start null, and for the nine required properties null means not set yet,
         * which build() detects.
         */
        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public Date transferDate;
        public Date timeoutDate;
        public TransferEndpoint moneySender;
        public TransferEndpoint moneyReceiver;
        public Amount amount;
        public String description;
        public List<String> acceptedMpis;

        @Override
        public P2PSendMoneyWithMpiSender.Builder setId(CmnId id) {
            // Required setters fail at once with a NullPointerException naming the property,
            // rather than leaving the error to build().
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        /**
         * Optional setters store null as given, and the matching getter later returns null; the
         * same holds for result, transferDate and acceptedMpis.
         */
        @Override
        public P2PSendMoneyWithMpiSender.Builder setServerProcessId(Long serverProcessId) {
            this.serverProcessId = serverProcessId;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setInitDate(Date initDate) {
            if (initDate == null) {
                throw new NullPointerException("Null initDate");
            }
            this.initDate = initDate;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setStatus(ProcessStatus status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setSequenceNumber(Long sequenceNumber) {
            // The boxed Long must be non-null here, so a value of 0 is accepted but null is not.
            if (sequenceNumber == null) {
                throw new NullPointerException("Null sequenceNumber");
            }
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setResult(@Nullable Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setTransferDate(@Nullable Date transferDate) {
            this.transferDate = transferDate;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setTimeoutDate(Date timeoutDate) {
            if (timeoutDate == null) {
                throw new NullPointerException("Null timeoutDate");
            }
            this.timeoutDate = timeoutDate;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setMoneySender(TransferEndpoint moneySender) {
            if (moneySender == null) {
                throw new NullPointerException("Null moneySender");
            }
            this.moneySender = moneySender;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
            if (moneyReceiver == null) {
                throw new NullPointerException("Null moneyReceiver");
            }
            this.moneyReceiver = moneyReceiver;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setAmount(Amount amount) {
            if (amount == null) {
                throw new NullPointerException("Null amount");
            }
            this.amount = amount;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
            // Keeps the caller's list object itself; passing null leaves the property unset, which
            // build() accepts.
            this.acceptedMpis = acceptedMpis;
            return this;
        }

        @Override
        public P2PSendMoneyWithMpiSender build() {
            // Collects the names of all unset required properties instead of stopping at the
            // first. For example, with id and amount unset the message becomes "Missing required
            // properties: id amount", since each name carries its own leading space.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.initDate == null) {
                missing += " initDate";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.sequenceNumber == null) {
                missing += " sequenceNumber";
            }
            if (this.timeoutDate == null) {
                missing += " timeoutDate";
            }
            if (this.moneySender == null) {
                missing += " moneySender";
            }
            if (this.moneyReceiver == null) {
                missing += " moneyReceiver";
            }
            if (this.amount == null) {
                missing += " amount";
            }
            if (this.description == null) {
                missing += " description";
            }
            // Optional properties are never checked here and may reach the constructor as null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must follow the constructor's parameter order; several share a type (three
            // Dates, two TransferEndpoints, two Longs), so swapping two of the same type would
            // still compile.
            return new AutoValue_P2PSendMoneyWithMpiSender(
                    this.id,
                    this.serverProcessId,
                    this.initDate,
                    this.status,
                    this.sequenceNumber,
                    this.result,
                    this.transferDate,
                    this.timeoutDate,
                    this.moneySender,
                    this.moneyReceiver,
                    this.amount,
                    this.description,
                    this.acceptedMpis);
        }
    }

}
