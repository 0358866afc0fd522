/*
 * Carries the reply to an MPI activation as an immutable pair: the instrument name and a result
 * code. Both are filled through the nested Builder, whose build() passes itself to the
 * constructor.
 */
package com.talrimex.telenormywallet;

/**
 * MPG message SMSActivateMPIResp: the result of activating a payment instrument with its code.
 */
public final class ActivateMpiResponse {
    public final String piName;
    public final int resultCode;

    public ActivateMpiResponse(Builder builder) {
        // The name goes through MelrebexUtils.requireNotEmpty before it is kept. The result code
        // is copied as is, so a builder that never called setResult gives 0, the int default.
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
        this.resultCode = builder.result;
    }

    @Override
    public String toString() {
        return "ActivateMpiResponse [mPiName=" + piName + ", mResult=" + resultCode + "]";
    }

    public static final class Builder {
        public String piName;
        public int result;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public ActivateMpiResponse build() {
            return new ActivateMpiResponse(this);
        }
    }
}
