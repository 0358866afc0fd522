/*
 * Value type with final fields, a required Amount and two optional fields, created through
 * Builder. The private constructor rejects a missing amount with IllegalStateException, which lets
 * equals and hashCode call amount's methods without null checks, while both optional fields are
 * compared and hashed null-safely.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * What a process transfers: the amount with its currency, an optional description and an
 * optional convenience (fee) amount.
 */
public final class TransferDetails {

    private final Amount amount;

    private final BigDecimal convenienceAmount;

    private final String description;

    private TransferDetails(Builder builder) {
        // Example: TransferDetails.builder().setDescription("x").build() throws here because
        // setAmount was never called; the optional fields may stay null.
        if (builder.amount == null) {
            throw new IllegalStateException("Missing required properties: amount");
        }
        this.amount = builder.amount;
        this.convenienceAmount = builder.convenienceAmount;
        this.description = builder.description;
    }

    public Amount getAmount() {
        return amount;
    }

    @Nullable
    public BigDecimal getConvenienceAmount() {
        return convenienceAmount;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransferDetails)) {
            return false;
        }
        TransferDetails that = (TransferDetails) o;
        // Relies on Amount's own equals; fee values compare through BigDecimal.equals, which also
        // checks scale, so 1.0 and 1.00 differ.
        return amount.equals(that.amount)
                && (convenienceAmount == null ? that.convenienceAmount == null : convenienceAmount.equals(that.convenienceAmount))
                && (description == null ? that.description == null : description.equals(that.description));
    }

    @Override
    public int hashCode() {
        // Mixes each part by multiplying by 1000003 and XOR-ing in the next hash, with int
        // overflow wrapping silently; a null optional part adds 0, matching equals.
        int h = amount.hashCode();
        h = h * 1000003 ^ (convenienceAmount == null ? 0 : convenienceAmount.hashCode());
        h = h * 1000003 ^ (description == null ? 0 : description.hashCode());
        return h;
    }

    public static final class Builder {
        private Amount amount;
        private BigDecimal convenienceAmount;
        private String description;

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setConvenienceAmount(@Nullable BigDecimal convenienceAmount) {
            this.convenienceAmount = convenienceAmount;
            return this;
        }

        public Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * Each call validates the amount and builds a new instance from the builder's current
         * values.
         */
        public TransferDetails build() {
            return new TransferDetails(this);
        }
    }
}
