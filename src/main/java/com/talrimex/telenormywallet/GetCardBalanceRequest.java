package com.talrimex.telenormywallet;

/**
 * Represents a request to get card balance.This is returned by {@link GetCardBalanceRequestBuilder}
 */
public final class GetCardBalanceRequest extends SetCardLimitBase {

    public GetCardBalanceRequest(GetCardBalanceRequestBuilder builder) {
        super(builder);
    }

    /**
     * @return Description of this card balance request
     */
    @Override
    public String toString() {
        // Only the inherited instrument's name is shown, under the label mPi.
        return "GetCardBalanceRequest [" + "mPi=" + mPin.mpiName + "]";
    }

    /**
     * Main builder which can build GetCardBalance request
     */
    public static final class GetCardBalanceRequestBuilder extends SetCardLimitBaseBuilder<GetCardBalanceRequestBuilder> {

        /**
         * Each call builds a new request from the builder's current state.
         */
        public GetCardBalanceRequest build() {
            return new GetCardBalanceRequest(this);
        }
    }
}
