/*
 * An immutable bank card registration request made by its Builder. Building checks that the pi
 * name, card number and expiry date are not empty and that an MPIN is present. The CVC, holder
 * name, provider id and references are taken as given and may be null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;

import java.util.ArrayList;

/**
 * Registers a bank card with the MPG (BankCardRegReq) under a new pi name, confirmed by the MPIN.
 */
public final class RegisterBankCardRequest extends BaseRequest {
    public final String piName;
    public final String cardNumber;
    public final String expDate;
    public final String cvc2;
    public final String cardHolderName;
    public final String gsmProviderId;
    public final ArrayList<Reference> references;
    public final MPin mPin;

    /**
     * The checks run here in field order, so the first missing required value stops construction.
     * A missing value therefore shows up at build(), not at its setter.
     */
    public RegisterBankCardRequest(Builder builder) {
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
        this.cardNumber = MelrebexUtils.requireNotEmpty(builder.cardNumber);
        this.expDate = MelrebexUtils.requireNotEmpty(builder.expDate);
        this.cvc2 = builder.cvc2;
        this.cardHolderName = builder.cardHolderName;
        this.gsmProviderId = builder.gsmProviderId;
        // The builder's list itself is stored, not a copy, so changing that list after build()
        // also changes this request's references.
        this.references = builder.references;
        this.mPin = MelrebexUtils.requireNonNull(builder.mpin);
    }

    /** The card number, CVC and MPIN are kept out of the string. */
    @Override
    public String toString() {
        return "RegisterBankCardRequest [mPiName=" + piName + ", mGsmProvId=" + gsmProviderId + "]";
    }

    /**
     * The setters store values without checks and return the builder for chaining. One builder can
     * make several requests, which then share its references list.
     */
    public static final class Builder {
        public String piName;
        public String cardNumber;
        public String expDate;
        public String cvc2;
        public String cardHolderName;
        public String gsmProviderId;
        public ArrayList<Reference> references;
        public MPin mpin;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setExpDate(String expDate) {
            this.expDate = expDate;
            return this;
        }

        public Builder setCvc2(String cvc2) {
            this.cvc2 = cvc2;
            return this;
        }

        public Builder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public Builder setGsmProviderId(String gsmProviderId) {
            this.gsmProviderId = gsmProviderId;
            return this;
        }

        public Builder setReferences(ArrayList<Reference> references) {
            this.references = references;
            return this;
        }

        public Builder setMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }

        public RegisterBankCardRequest build() {
            return new RegisterBankCardRequest(this);
        }
    }
}
