/*
 * Collects a vignette's five values through the mutable Builder and copies them into final fields
 * when build() runs. The setters return the builder so calls can chain. Nothing is checked, so any
 * value left unset stays null in the receipt.
 */
package com.talrimex.telenormywallet;

import java.util.Date;

/**
 * A mobile vignette as the NMFR gateway reports it: the vehicle (credentials), its vignette type
 * (transaction), the vignette number (note) and its validity (createdAt to updatedAt).
 */
public class PaymentReceipt2 {

    public final ClientCredentials credentials;
    public final TransactionRecord transaction;
    public final String note;
    public final Date createdAt;
    public final Date updatedAt;

    /**
     * Reads the builder's fields once, so changing the builder afterwards leaves this receipt as
     * it is. The Date objects are kept as references, not copied, so the receipt shares them with
     * the builder's caller.
     */
    public PaymentReceipt2(Builder builder) {
        this.credentials = builder.credentials;
        this.transaction = builder.transaction;
        this.note = builder.note;
        this.createdAt = builder.createdAt;
        this.updatedAt = builder.updatedAt;
    }

    public static final class Builder {
        public ClientCredentials credentials;
        public TransactionRecord transaction;
        public String note;
        public Date createdAt;
        public Date updatedAt;

        public Builder setCredentials(ClientCredentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public Builder setTransaction(TransactionRecord transaction) {
            this.transaction = transaction;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setUpdatedAt(Date updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        /**
         * Each call makes a new receipt from the builder's current values, so one builder can
         * produce several receipts.
         */
        public PaymentReceipt2 build() {
            return new PaymentReceipt2(this);
        }
    }
}
