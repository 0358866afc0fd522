/*
 * An immutable registration outcome built through its Builder. Only the name is checked while
 * building, and every other field is copied as given. The state may be null, and the result is a
 * primitive that stays 0 when it was never set.
 */
package com.talrimex.telenormywallet;

/**
 * MPG message SMSBankCardReg: the outcome of a bank card registration (state, last four digits,
 * the correlation reference and the result code).
 */
public final class BankCardRegistration {
    public final String piName;
    public final Integer stateCode;
    public final String lastFourDigits;
    public final String reference;
    public final int resultCode;

    public BankCardRegistration(Builder builder) {
        // Only piName goes through requireNotEmpty, so building with an empty or missing name
        // fails here.
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
        // The builder's piState and result fields become stateCode and resultCode on the built
        // object.
        this.stateCode = builder.piState;
        this.lastFourDigits = builder.lastFourDigits;
        this.reference = builder.reference;
        this.resultCode = builder.result;
    }

    @Override
    public String toString() {
        // The reference is left out of this text.
        return "BankCardRegistration [mPiName=" + piName + ", mPiState=" + stateCode
                + ", mLastFourDigits=" + lastFourDigits + ", mResult=" + resultCode + "]";
    }

    public static final class Builder {
        public String piName;
        public Integer piState;
        public String lastFourDigits;
        public String reference;
        /**
         * A primitive int, so it stays 0 unless setResult is called.
         */
        public int result;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setPiState(Integer piState) {
            this.piState = piState;
            return this;
        }

        public Builder setLastFourDigits(String lastFourDigits) {
            this.lastFourDigits = lastFourDigits;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public BankCardRegistration build() {
            return new BankCardRegistration(this);
        }
    }
}
