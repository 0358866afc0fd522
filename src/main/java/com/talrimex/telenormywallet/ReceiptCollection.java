package com.talrimex.telenormywallet;

import java.util.List;

/**
 * The NMFR gateway's answer to VignetteCost: its result code, the vehicle's active vignettes
 * (items) and the requested vignette (receipt); either part may be absent.
 */
public class ReceiptCollection extends BaseCode {

    public final List<PaymentReceipt2> items;
    public final PaymentReceipt2 receipt;

    /**
     * The builder's list and receipt are stored as given; either may be null.
     */
    public ReceiptCollection(Builder builder) {
        super(builder.status);
        this.items = builder.items;
        this.receipt = builder.receipt;
    }

    public static final class Builder {
        /**
         * The status stays 0 when setStatus is never called.
         */
        public int status;
        public List<PaymentReceipt2> items;
        public PaymentReceipt2 receipt;

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setItems(List<PaymentReceipt2> items) {
            this.items = items;
            return this;
        }

        public Builder setReceipt(PaymentReceipt2 receipt) {
            this.receipt = receipt;
            return this;
        }

        public ReceiptCollection build() {
            return new ReceiptCollection(this);
        }
    }
}
