/*
 * Holds fifteen immutable values describing a Mastercard money-send MPI-to-MPI receive record:
 * identifiers, process status, sequence number, result, amounts, dates, and optional
 * payer-authentication, sender and receiver details. Instances come only from the nested Builder.
 * Callers chain setters, then build() checks that the five required values are present and passes
 * all fifteen to the private constructor. The getters return the stored values unchanged. equals,
 * hashCode and toString each cover every field and treat the ten optional ones as possibly null.
 * Required values are guarded twice, by their setters and again in build(), so a missing one ends
 * in an IllegalStateException that names every absent field.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;

final class AutoValue_MastercardMoneySendMpiToMpiReceiveReceiver extends MastercardMoneySendMpiToMpiReceiveReceiver {

    /**
     * The five values id, initDate, status, sequenceNumber and amount are never null once built,
     * because build() refuses to construct without them; the remaining ten may be null.
     */
    private final CmnId id;
    private final Long serverProcessId;
    private final Date initDate;
    private final ProcessStatus status;
    private final Long sequenceNumber;
    private final Integer result;
    private final Amount amount;
    private final String description;
    private final Date transferDate;
    private final Date timeoutDate;
    private final Amount deductedAmount;
    private final Amount commissionFee;
    private final PayerAuthenticationRequest payerAuthentication;
    private final MastercardMoneySendSenderInfo senderInfo;
    private final MastercardMoneySendReceiverInfo receiverInfo;

    /**
     * Performs no null checks of its own and assigns every argument as given; being private,
     * within this class it is called only by Builder.build(), after the five required arguments
     * have been confirmed.
     */
    private AutoValue_MastercardMoneySendMpiToMpiReceiveReceiver(
            CmnId id,
            @Nullable Long serverProcessId,
            Date initDate,
            ProcessStatus status,
            Long sequenceNumber,
            @Nullable Integer result,
            Amount amount,
            @Nullable String description,
            @Nullable Date transferDate,
            @Nullable Date timeoutDate,
            @Nullable Amount deductedAmount,
            @Nullable Amount commissionFee,
            @Nullable PayerAuthenticationRequest payerAuthentication,
            @Nullable MastercardMoneySendSenderInfo senderInfo,
            @Nullable MastercardMoneySendReceiverInfo receiverInfo) {
        this.id = id;
        this.serverProcessId = serverProcessId;
        this.initDate = initDate;
        this.status = status;
        this.sequenceNumber = sequenceNumber;
        this.result = result;
        this.amount = amount;
        this.description = description;
        this.transferDate = transferDate;
        this.timeoutDate = timeoutDate;
        this.deductedAmount = deductedAmount;
        this.commissionFee = commissionFee;
        this.payerAuthentication = payerAuthentication;
        this.senderInfo = senderInfo;
        this.receiverInfo = receiverInfo;
    }

    /**
     * The NonNull getters return the five required fields, which build() guaranteed were set, so
     * callers need not test them for null.
     */
    @NonNull
    @Override
    public CmnId getId() {
        return id;
    }

    /**
     * Each Nullable getter returns null when the matching builder setter was never called or was
     * last called with null.
     */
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

    @NonNull
    @Override
    public Amount getAmount() {
        return amount;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public Date getTransferDate() {
        return transferDate;
    }

    @Nullable
    @Override
    public Date getTimeoutDate() {
        return timeoutDate;
    }

    @Nullable
    @Override
    public Amount getDeductedAmount() {
        return deductedAmount;
    }

    @Nullable
    @Override
    public Amount getCommissionFee() {
        return commissionFee;
    }

    @Nullable
    @Override
    public PayerAuthenticationRequest getPayerAuthentication() {
        return payerAuthentication;
    }

    @Nullable
    @Override
    public MastercardMoneySendSenderInfo getSenderInfo() {
        return senderInfo;
    }

    @Nullable
    @Override
    public MastercardMoneySendReceiverInfo getReceiverInfo() {
        return receiverInfo;
    }

    /**
     * Lists all fifteen fields in declaration order; string concatenation renders a null field as
     * the text null rather than failing.
     */
    @Override
    public String toString() {
        return "MastercardMoneySendMpiToMpiReceiveReceiver{" +
                "id=" + id +
                ", serverProcessId=" + serverProcessId +
                ", initDate=" + initDate +
                ", status=" + status +
                ", sequenceNumber=" + sequenceNumber +
                ", result=" + result +
                ", amount=" + amount +
                ", description=" + description +
                ", transferDate=" + transferDate +
                ", timeoutDate=" + timeoutDate +
                ", deductedAmount=" + deductedAmount +
                ", commissionFee=" + commissionFee +
                ", payerAuthentication=" + payerAuthentication +
                ", senderInfo=" + senderInfo +
                ", receiverInfo=" + receiverInfo +
                "}";
    }

    /**
     * Accepts any MastercardMoneySendMpiToMpiReceiveReceiver, not only this class, and reads the
     * other object through its getters; a null argument fails the instanceof test and yields
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MastercardMoneySendMpiToMpiReceiveReceiver) {
            MastercardMoneySendMpiToMpiReceiveReceiver that = (MastercardMoneySendMpiToMpiReceiveReceiver) o;
            // Required fields are compared with equals directly because they cannot be null here;
            // each optional field uses a ternary, so two nulls count as equal and a null against a
            // value counts as different.
            return this.id.equals(that.getId())
                    && (this.serverProcessId == null ? that.getServerProcessId() == null : this.serverProcessId.equals(that.getServerProcessId()))
                    && this.initDate.equals(that.getInitDate())
                    && this.status.equals(that.getStatus())
                    && this.sequenceNumber.equals(that.getSequenceNumber())
                    && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()))
                    && this.amount.equals(that.getAmount())
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.transferDate == null ? that.getTransferDate() == null : this.transferDate.equals(that.getTransferDate()))
                    && (this.timeoutDate == null ? that.getTimeoutDate() == null : this.timeoutDate.equals(that.getTimeoutDate()))
                    && (this.deductedAmount == null ? that.getDeductedAmount() == null : this.deductedAmount.equals(that.getDeductedAmount()))
                    && (this.commissionFee == null ? that.getCommissionFee() == null : this.commissionFee.equals(that.getCommissionFee()))
                    && (this.payerAuthentication == null ? that.getPayerAuthentication() == null : this.payerAuthentication.equals(that.getPayerAuthentication()))
                    && (this.senderInfo == null ? that.getSenderInfo() == null : this.senderInfo.equals(that.getSenderInfo()))
                    && (this.receiverInfo == null ? that.getReceiverInfo() == null : this.receiverInfo.equals(that.getReceiverInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the
        // field's hash, letting int overflow wrap. For example, if id hashed to 0, the value after
        // id stays 1000003, and the next multiply gives 1000006000009, which wraps to -721379959
        // before serverProcessId is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        // Required fields call hashCode without a null test; build() ensures they are set, so this
        // cannot throw for a built instance.
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        // A null optional field contributes 0, which matches equals treating two nulls as equal,
        // so equal objects keep equal hashes.
        h$ ^= (serverProcessId == null) ? 0 : this.serverProcessId.hashCode();
        h$ *= 1000003;
        h$ ^= this.initDate.hashCode();
        h$ *= 1000003;
        h$ ^= this.status.hashCode();
        h$ *= 1000003;
        h$ ^= this.sequenceNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (result == null) ? 0 : this.result.hashCode();
        h$ *= 1000003;
        h$ ^= this.amount.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (transferDate == null) ? 0 : this.transferDate.hashCode();
        h$ *= 1000003;
        h$ ^= (timeoutDate == null) ? 0 : this.timeoutDate.hashCode();
        h$ *= 1000003;
        h$ ^= (deductedAmount == null) ? 0 : this.deductedAmount.hashCode();
        h$ *= 1000003;
        h$ ^= (commissionFee == null) ? 0 : this.commissionFee.hashCode();
        h$ *= 1000003;
        h$ ^= (payerAuthentication == null) ? 0 : this.payerAuthentication.hashCode();
        h$ *= 1000003;
        h$ ^= (senderInfo == null) ? 0 : this.senderInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (receiverInfo == null) ? 0 : this.receiverInfo.hashCode();
        return h$;
    }

    /**
     * Keeps values in public mutable fields until build(). Each setter returns this for chaining,
     * and build() can run again after more setter calls to make another instance from the current
     * values. Because the fields are public, code can assign them directly and skip the setters'
     * null checks, so build() checks the required ones again.
     */
    public static final class Builder extends MastercardMoneySendMpiToMpiReceiveReceiver.Builder {

        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public Amount amount;
        public String description;
        public Date transferDate;
        public Date timeoutDate;
        public Amount deductedAmount;
        public Amount commissionFee;
        public PayerAuthenticationRequest payerAuthentication;
        public MastercardMoneySendSenderInfo senderInfo;
        public MastercardMoneySendReceiverInfo receiverInfo;

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setId(CmnId id) {
            // Required setters fail at once with a NullPointerException naming the field, so a
            // null is caught at the call that passed it rather than later in build().
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        /**
         * Optional setters accept null, which also clears a value set earlier.
         */
        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setServerProcessId(Long serverProcessId) {
            this.serverProcessId = serverProcessId;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setInitDate(Date date) {
            // The parameter is named date, but the message and the field it fills both use the
            // name initDate, the same name build() reports.
            if (date == null) {
                throw new NullPointerException("Null initDate");
            }
            this.initDate = date;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setStatus(ProcessStatus status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setSequenceNumber(Long sequenceNumber) {
            if (sequenceNumber == null) {
                throw new NullPointerException("Null sequenceNumber");
            }
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setResult(@Nullable Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setAmount(Amount amount) {
            if (amount == null) {
                throw new NullPointerException("Null amount");
            }
            this.amount = amount;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setTransferDate(@Nullable Date transferDate) {
            this.transferDate = transferDate;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setTimeoutDate(@Nullable Date timeoutDate) {
            this.timeoutDate = timeoutDate;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setDeductedAmount(@Nullable Amount deductedAmount) {
            this.deductedAmount = deductedAmount;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setCommissionFee(@Nullable Amount commissionFee) {
            this.commissionFee = commissionFee;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication) {
            this.payerAuthentication = payerAuthentication;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo) {
            this.senderInfo = senderInfo;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver.Builder setReceiverInfo(@Nullable MastercardMoneySendReceiverInfo receiverInfo) {
            this.receiverInfo = receiverInfo;
            return this;
        }

        @Override
        public MastercardMoneySendMpiToMpiReceiveReceiver build() {
            // Appends each absent required name with a leading space, so one exception reports
            // every missing property. If id and amount are unset, missing grows from empty to "
            // id" and then " id amount", giving the message "Missing required properties: id
            // amount".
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
            if (this.amount == null) {
                missing += " amount";
            }
            // An empty string means all five required fields are present and construction
            // proceeds.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments go in the constructor's positional order. Several share a type, such as
            // the three Dates and the three Amounts, so swapping two of them would still compile
            // but store values in the wrong fields.
            return new AutoValue_MastercardMoneySendMpiToMpiReceiveReceiver(
                    this.id,
                    this.serverProcessId,
                    this.initDate,
                    this.status,
                    this.sequenceNumber,
                    this.result,
                    this.amount,
                    this.description,
                    this.transferDate,
                    this.timeoutDate,
                    this.deductedAmount,
                    this.commissionFee,
                    this.payerAuthentication,
                    this.senderInfo,
                    this.receiverInfo);
        }
    }

}
