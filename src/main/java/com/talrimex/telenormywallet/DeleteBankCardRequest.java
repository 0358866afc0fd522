/*
 * Holds the data for removing a bank card registration, filled through Builder; the constructor
 * checks the builder's values, so build() is where a missing name or PIN is rejected.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Deletes the registration of a bank card (DelBankCardRegReq), confirmed by the MPIN.
 */
public final class DeleteBankCardRequest extends BaseRequest {
    public final String piName;
    public final MPin authPin;

    public DeleteBankCardRequest(Builder builder) {
        // The instrument name must pass requireNotEmpty and the MPIN requireNonNull before either
        // is stored.
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
        this.authPin = MelrebexUtils.requireNonNull(builder.mpin);
    }

    @Override
    public String toString() {
        // Only the instrument name is printed; the MPIN stays out of the text.
        return "DeleteBankCardRequest [mPiName=" + piName + "]";
    }

    public static final class Builder {
        public String piName;
        public MPin mpin;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }

        public DeleteBankCardRequest build() {
            return new DeleteBankCardRequest(this);
        }
    }
}
