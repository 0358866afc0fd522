/*
 * Immutable coupon built through its mutable Builder: the setters chain, and build() passes the
 * builder to the constructor, which copies the four fields. The list reference is kept, not
 * copied, so later changes to the builder's list show through.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.List;

/**
 * One top-up coupon: its amount, validity period, image and additional name/value info.
 */
public class Coupon {

    /**
     * build() checks nothing: any field whose setter was never called stays null.
     */
    public final BigDecimal amount;
    /**
     * Stays 0 when setValidityPeriod is never called.
     */
    public final long validityPeriod;
    public final String imageUrl;
    public final List<KeyValuePair> additionalInfo;

    public Coupon(Builder builder) {
        this.amount = builder.amount;
        this.validityPeriod = builder.validityPeriod;
        this.imageUrl = builder.imageUrl;
        this.additionalInfo = builder.additionalInfo;
    }

    public static class Builder {
        public BigDecimal amount;
        public long validityPeriod;
        public String imageUrl;
        public List<KeyValuePair> additionalInfo;

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder setValidityPeriod(long validityPeriod) {
            this.validityPeriod = validityPeriod;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setAdditionalInfo(List<KeyValuePair> additionalInfo) {
            this.additionalInfo = additionalInfo;
            return this;
        }

        public Coupon build() {
            return new Coupon(this);
        }
    }
}
