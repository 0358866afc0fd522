package com.talrimex.telenormywallet;

/**
 * Adds no fields to SetCardLimitBase, and its toString reports only mPi.
 */
public final class GetCardLimitsRequest extends SetCardLimitBase {
    public GetCardLimitsRequest(Builder builder) {
        super(builder);
    }

    /**
     * Builder class for {@link GetCardLimitsRequest}.
     */
    public static final class Builder extends SetCardLimitBase.BaseBuilder<Builder> {
        /**
         * Builds a new {@link GetCardLimitsRequest}.
         *
         * @return a new {@link GetCardLimitsRequest} instance.
         */
        public GetCardLimitsRequest build() {
            return new GetCardLimitsRequest(this);
        }
    }

    @Override
    public String toString() {
        return "GetCardLimitsRequest [mPi=" + mPin.mpiName + "]";
    }
}
