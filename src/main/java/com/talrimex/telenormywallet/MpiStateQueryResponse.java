/*
 * Builds an immutable state reply through its Builder, checking only piName. The builder's piState
 * and result are stored as stateCode and resultCode.
 */
package com.talrimex.telenormywallet;

/**
 * MPG message SMSMPIStateQueryResp: the state of a payment instrument asked for with MpiStateRequest.
 */
public final class MpiStateQueryResponse {
    public final String piName;
    public final int stateCode;
    public final int resultCode;

    public MpiStateQueryResponse(Builder builder) {
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
        // Fields the builder never set stay 0, because int fields default to 0.
        this.stateCode = builder.piState;
        this.resultCode = builder.result;
    }

    @Override
    public String toString() {
        // The labels mPiState and mResult use their own names, not the field names stateCode and
        // resultCode.
        return "MpiStateQueryResponse [mPiName=" + piName + ", mPiState=" + stateCode + ", mResult=" + resultCode + "]";
    }

    public static final class Builder {
        public String piName;
        public int piState;
        public int result;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setPiState(int piState) {
            this.piState = piState;
            return this;
        }

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public MpiStateQueryResponse build() {
            return new MpiStateQueryResponse(this);
        }
    }
}
