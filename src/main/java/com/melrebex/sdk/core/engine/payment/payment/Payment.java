/*
 * Base of the payment model: a record with final fields for type, reference, note, state and
 * operation, built from a self-typed builder that subclass builders extend. Subclass constructors
 * call this one first. Subclass copyFrom overrides end by calling this copyFrom, which copies the
 * shared fields.
 */
package com.melrebex.sdk.core.engine.payment.payment;

/**
 * General payment model.
 */
public abstract class Payment {

    public static final String PAYMENT_DATA = "PaymentData";

    public final Type paymentType;
    public final String reference;
    public final String note;
    /** The payment's state (BasicPayment.STATE_*) and the operation in flight (OP_*, null when none). */
    public final String state;
    public final String operation;

    /**
     * The constructor reads state and operation from the builder's fields directly, while the
     * other three go through the static getters; both ways read the same values.
     */
    public Payment(PaymentBuilder<?> builder) {
        paymentType = PaymentBuilder.getPaymentType(builder);
        reference = PaymentBuilder.getReference(builder);
        note = PaymentBuilder.getNote(builder);
        state = builder.state;
        operation = builder.operation;
    }

    /**
     * A Builder for {@link Payment}.
     */
    public static abstract class PaymentBuilder<T extends PaymentBuilder<T>> {

        public Type paymentType;
        public String reference;
        public String note;
        public String state;
        public String operation;

        /**
         * Takes any string; nothing checks it against the STATE_ or OP_ constants, so a misspelled
         * value is stored as is.
         */
        public T setState(String state) {
            this.state = state;
            return (T) this;
        }

        public T setOperation(String operation) {
            this.operation = operation;
            return (T) this;
        }

        /**
         * @param paymentType the payment type
         */
        public T setPaymentType(Type paymentType) {
            this.paymentType = paymentType;
            return (T) this;
        }

        public T setReference(String reference) {
            this.reference = reference;
            return (T) this;
        }

        public static Type getPaymentType(PaymentBuilder builder) {
            return builder.paymentType;
        }

        public static String getReference(PaymentBuilder builder) {
            return builder.reference;
        }

        public static String getNote(PaymentBuilder builder) {
            return builder.note;
        }

        public T setNote(String note) {
            this.note = note;
            return (T) this;
        }

        public T copyFrom(Payment payment) {
            // A null payment leaves the builder untouched and the builder is still returned, so
            // chained calls keep working.
            if (payment != null) {
                note = payment.note;
                reference = payment.reference;
                paymentType = payment.paymentType;
                state = payment.state;
                operation = payment.operation;
            }
            return (T) this;
        }

    }

    /**
     * Used as {@link Payment#paymentType}
     */
    public enum Type {
        /**
         * A payment's paymentType is null unless setPaymentType or copyFrom set it, so a switch on
         * it must guard against null.
         */
        WEB_CHECKOUT, MASTERPASS, REFUND, CLIENT_INITIATED_PAYMENT
    }


}
