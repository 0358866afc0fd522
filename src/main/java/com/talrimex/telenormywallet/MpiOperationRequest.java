/*
 * Builds an immutable answer through its Builder. Only the name is checked, so resultCode is 0
 * when setResultCode is never called.
 */
package com.talrimex.telenormywallet;

/**
 * The device's answer to an MPG operation request on an MPI (MPIOperationResp): its name and result code.
 */
public final class MpiOperationRequest extends BaseRequest {
    public final String piName;
    public final int resultCode;

    public MpiOperationRequest(Builder builder) {
        // An empty or unset name makes build fail.
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
        this.resultCode = builder.resultCode;
    }

    @Override
    public String toString() {
        // The labels keep m-prefixed names, unlike the fields they print.
        return "MpiOperationRequest [mPiName=" + piName + ", mResultCode=" + resultCode + "]";
    }

    public static final class Builder {
        public String piName;
        public int resultCode;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public MpiOperationRequest build() {
            return new MpiOperationRequest(this);
        }
    }
}
