/*
 * Request adding a required BigDecimal limit to SetCardLimitBase. Its Builder passes itself as the
 * base builder's type parameter, so the base builder is typed to this Builder.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;

public final class SetCardLimitRequest extends SetCardLimitBase {

    public final BigDecimal limit;

    @Override
    public String toString() {
        return "SetCardLimitRequest [mPi=" + mPin.mpiName
                + ", mLimit=" + limit
                + "]";
    }

    public SetCardLimitRequest(Builder builder) {
        // The base constructor consumes the builder first; the limit is then passed through
        // requireNonNull and stored.
        super(builder);
        this.limit = MelrebexUtils.requireNonNull(Builder.getLimit(builder));
    }

    public static final class Builder
            extends SetCardLimitBase.SetCardLimitBaseBuilder<Builder> {

        public BigDecimal limit;

        public static BigDecimal getLimit(Builder builder) {
            return builder.limit;
        }

        public Builder setLimit(BigDecimal limit) {
            this.limit = limit;
            return this;
        }

        public SetCardLimitRequest build() {
            return new SetCardLimitRequest(this);
        }
    }
}
