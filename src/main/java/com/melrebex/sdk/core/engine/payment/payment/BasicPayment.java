/*
 * Extends the general payment with money, approval and outcome data: amount and currency, approval
 * code, date and kind, item ids, an mpi id, creation and finish dates, a Result and a numeric
 * result code. Both the class and its self-typed builder are abstract, so a concrete subclass
 * supplies the type that gets built. Its constructor copies the fields in after Payment's
 * constructor has taken the shared ones. copyFrom lets a builder start from an existing payment,
 * so a changed copy, such as one with a new state, can be built while the original stays as it
 * was.
 */
package com.melrebex.sdk.core.engine.payment.payment;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public abstract class  BasicPayment extends Payment {

    /// payment states

    public static final String STATE_CREATED = "STATE_CREATED";

    /// stage: initialization

    public static final String OP_INIT_SENDING = "OP_INIT_SENDING";
    public static final String STATE_INIT_SENT = "STATE_INIT_SENT";

    public static final String STATE_WAITING_APPROVAL = "STATE_WAITING_APPROVAL";
    public static final String STATE_APPROVED = "STATE_APPROVED";

    /// stage: approval

    public static final String OP_APPROVAL_SENDING = "OP_APPROVAL_SENDING";
    public static final String STATE_APPROVAL_SENT = "STATE_APPROVAL_SENT";

    /// stage: waiting for result

    public static final String STATE_FINISHED = "STATE_FINISHED";

    /**
     * Stored exactly as the builder held it, with no scale or sign check, so e.g. 10.99 and 10.990
     * stay distinct under BigDecimal.equals.
     */
    public final BigDecimal amount;
    public final String currency;
    public final String approvalCode;
    /**
     * The very List given to setItemIds or taken by copyFrom, so adding to it later shows in every
     * payment and builder that holds it.
     */
    public final List<Integer> itemIds;
    public final Integer mpiId;
    public final Date createdDate;
    public final String description;
    public final Date approvalDate;
    public final Date finishedDate;
    /**
     * Both result and resultCode stay null unless a setter or copyFrom gives them values. They are
     * set independently, so one may be present without the other.
     */
    public final Result result;
    public final Integer resultCode;
    public final ApprovalKind approvalKind;

    /**
     * Used as {@link BasicPaymentBuilder#approvalKind}
     */
    public enum ApprovalKind {
        APPROVE, REJECT
    }

    /**
     * Used as {@link BasicPaymentBuilder#result}
     */
    public enum Result {
        SUCCESS, STORNO, FAIL_REJECT, FAIL_TIMEOUT, FAIL
    }

    public BasicPayment(BasicPaymentBuilder<?> builder) {
        // Payment's constructor runs first and takes type, reference, note, state and operation
        // from the same builder.
        super(builder);
        amount = BasicPaymentBuilder.getAmount(builder);
        currency = BasicPaymentBuilder.getCurrency(builder);
        approvalCode = BasicPaymentBuilder.getApprovalCode(builder);
        itemIds = BasicPaymentBuilder.getItemIds(builder);
        mpiId = BasicPaymentBuilder.getMpiId(builder);
        createdDate = BasicPaymentBuilder.getCreatedDate(builder);
        description = BasicPaymentBuilder.getDescription(builder);
        approvalDate = BasicPaymentBuilder.getApprovalDate(builder);
        // Only finishedDate passes through MelrebexUtils.defensiveCopy; createdDate and
        // approvalDate are the builder's own Date objects.
        finishedDate = MelrebexUtils.defensiveCopy(BasicPaymentBuilder.getFinishedDate(builder));
        result = BasicPaymentBuilder.getResult(builder);
        resultCode = BasicPaymentBuilder.getResultCode(builder);
        approvalKind = BasicPaymentBuilder.getApprovalKind(builder);
    }

    /**
     * A Builder for {@link BasicPayment}.
     *
     * @param <T> a builder
     */
    public static abstract class BasicPaymentBuilder<T extends BasicPaymentBuilder<T>>
        extends Payment.PaymentBuilder<T> {

        public BigDecimal amount;
        public String currency;
        public String approvalCode;
        public List<Integer> itemIds;
        public Integer mpiId;
        public Date createdDate;
        public String description;
        public Date approvalDate;
        public Date finishedDate;
        public Result result;
        public Integer resultCode;
        public ApprovalKind approvalKind;

        /**
         * Static readers take a raw BasicPaymentBuilder, so any subclass builder can be passed.
         * getItemIds returns a raw List, which the constructor assigns unchecked to List<Integer>.
         */
        public static BigDecimal getAmount(BasicPaymentBuilder builder) {
            return builder.amount;
        }

        public static String getCurrency(BasicPaymentBuilder builder) {
            return builder.currency;
        }

        public static Integer getResultCode(BasicPaymentBuilder builder) {
            return builder.resultCode;
        }

        public static ApprovalKind getApprovalKind(BasicPaymentBuilder builder) {
            return builder.approvalKind;
        }

        public static String getApprovalCode(BasicPaymentBuilder builder) {
            return builder.approvalCode;
        }

        public static List getItemIds(BasicPaymentBuilder builder) {
            return builder.itemIds;
        }

        public static Integer getMpiId(BasicPaymentBuilder builder) {
            return builder.mpiId;
        }

        public static Date getCreatedDate(BasicPaymentBuilder builder) {
            return builder.createdDate;
        }

        public static String getDescription(BasicPaymentBuilder builder) {
            return builder.description;
        }

        public static Date getApprovalDate(BasicPaymentBuilder builder) {
            return builder.approvalDate;
        }

        public static Date getFinishedDate(BasicPaymentBuilder builder) {
            return builder.finishedDate;
        }

        public static Result getResult(BasicPaymentBuilder builder) {
            return builder.result;
        }

        /**
         * Returns this cast to T, which is unchecked. The result has the right type only when a
         * subclass declares itself as T, e.g. class X extends BasicPaymentBuilder<X>; otherwise a
         * ClassCastException can appear where the result is used.
         */
        public T setAmount(BigDecimal amount) {
            this.amount = amount;
            return (T) this;
        }

        public T setCurrency(String currency) {
            this.currency = currency;
            return (T) this;
        }

        public T setApprovalCode(String approvalCode) {
            this.approvalCode = approvalCode;
            return (T) this;
        }

        public T setItemIds(List<Integer> itemIds) {
            this.itemIds = itemIds;
            return (T) this;
        }

        public T setMpiId(Integer mpiId) {
            this.mpiId = mpiId;
            return (T) this;
        }

        public T setCreatedDate(Date createdDate) {
            this.createdDate = createdDate;
            return (T) this;
        }

        public T setDescription(String description) {
            this.description = description;
            return (T) this;
        }

        public T setApprovalDate(Date approvalDate) {
            this.approvalDate = approvalDate;
            return (T) this;
        }

        public T setFinishedDate(Date finishedDate) {
            this.finishedDate = finishedDate;
            return (T) this;
        }

        public T setResult(Result result) {
            this.result = result;
            return (T) this;
        }

        public T setResultCode(Integer resultCode) {
            this.resultCode = resultCode;
            return (T) this;
        }

        /**
         * Is this APPROVE or REJECT?
         */
        public T setApprovalKind(ApprovalKind approvalKind) {
            this.approvalKind = approvalKind;
            return (T) this;
        }

        @Override
        public T copyFrom(Payment payment) {
            // Only a BasicPayment fills these twelve fields. For null or any other Payment they
            // keep their current values, and super.copyFrom still copies the common fields when
            // the payment is not null.
            if (payment != null && payment instanceof BasicPayment) {
                BasicPayment basicPayment = (BasicPayment) payment;
                amount = basicPayment.amount;
                currency = basicPayment.currency;
                approvalCode = basicPayment.approvalCode;
                itemIds = basicPayment.itemIds;
                mpiId = basicPayment.mpiId;
                createdDate = basicPayment.createdDate;
                description = basicPayment.description;
                approvalDate = basicPayment.approvalDate;
                finishedDate = basicPayment.finishedDate;
                result = basicPayment.result;
                resultCode = basicPayment.resultCode;
                approvalKind = basicPayment.approvalKind;
            }
            // Runs after the fields above, so the chain fills subclass data first and Payment's
            // fields last; the builder returned is this one.
            return super.copyFrom(payment);
        }
    }


}
