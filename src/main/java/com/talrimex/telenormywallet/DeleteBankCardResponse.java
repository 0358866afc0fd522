/*
 * Immutable response holding a result code, passed to BaseCode, and a piName. It is built only
 * through the nested Builder, and the constructor reads the builder's values through static
 * getters.
 */
package com.talrimex.telenormywallet;

public final class DeleteBankCardResponse extends BaseCode {

    public final String piName;

    @Override
    public String toString() {
        return "DeleteBankCardResponse [mPiName=" + piName
                + ", mResult=" + code
                + "]";
    }

    public DeleteBankCardResponse(Builder builder) {
        super(Builder.getResult(builder));

        this.piName = Builder.getPiName(builder);
        // The name is checked with requireNotEmpty only after it has been assigned.
        MelrebexUtils.requireNotEmpty(piName);
    }

    public static final class Builder {

        /**
         * Defaults to 0 when setResult is never called.
         */
        public int result;
        public String piName;

        public static int getResult(Builder builder) {
            return builder.result;
        }

        public static String getPiName(Builder builder) {
            return builder.piName;
        }

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public DeleteBankCardResponse build() {
            return new DeleteBankCardResponse(this);
        }
    }
}
