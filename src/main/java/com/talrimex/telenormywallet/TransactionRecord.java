/*
 * Holds six immutable values (an int, two strings, a BigDecimal amount and two dates) that are set
 * once through its Builder; the Builder collects them with chained setters, and build() copies
 * them into a new record.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One vignette type as the NMFR gateway lists it (GetValidVignetteTypes, VignetteCost): id
 * (version), validity period (merchantName), category (status), cost (fee) and the purchase
 * validity window (createdOn to settledOn). VignetteMapper turns it into a VignetteType.
 */
public class TransactionRecord {

    public final int version;
    public final String merchantName;
    public final String status;
    public final BigDecimal fee;
    public final Date createdOn;
    public final Date settledOn;

    /**
     * Copies the builder's current values, so later setter calls on the same builder leave this
     * record unchanged; the two Date fields still refer to the same Date objects that the builder
     * held.
     */
    public TransactionRecord(Builder builder) {
        this.version = builder.version;
        this.merchantName = builder.merchantName;
        this.status = builder.status;
        this.fee = builder.fee;
        this.createdOn = builder.createdOn;
        this.settledOn = builder.settledOn;
    }

    /**
     * Mutable and reusable: each build() makes a new record from whatever is set at that moment,
     * and any setter never called leaves null, or 0 for version, with no check.
     */
    public static final class Builder {
        public int version;
        public String merchantName;
        public String status;
        public BigDecimal fee;
        public Date createdOn;
        public Date settledOn;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setFee(BigDecimal fee) {
            this.fee = fee;
            return this;
        }

        public Builder setCreatedOn(Date createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        public Builder setSettledOn(Date settledOn) {
            this.settledOn = settledOn;
            return this;
        }

        public TransactionRecord build() {
            return new TransactionRecord(this);
        }
    }
}
