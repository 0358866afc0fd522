/*
 * An immutable set of card form strings filled through a Builder. The Builder takes any value,
 * null included, and the form's constructor cleans up some of the fields while copying the rest.
 */
package com.talrimex.telenormywallet;

/**
 * Immutable bank card form built through Builder.
 */
public final class BankCardForm {
    public final String cardHolderName;
    public final String cardNumber;
    public final String cvc;
    public final String expiryDate;
    public final String name;
    public final String cardType;

    /**
     * All setters store the value unchecked and return the same Builder, so calls can be chained
     * in any order before build().
     */
    public static final class Builder {
        public String cardHolderName;
        public String cardNumber;
        public String cvc;
        public String expiryDate;
        public String name;
        public String cardType;

        public BankCardForm build() {
            return new BankCardForm(this);
        }

        public Builder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setCvc(String cvc) {
            this.cvc = cvc;
            return this;
        }

        public Builder setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }
    }

    /**
     * Only cardNumber, expiryDate and cardHolderName are normalized. Name, cvc and cardType are stored as
     * given.
     */
    public BankCardForm(Builder builder) {
        this.name = builder.name;
        // The builder keeps the raw input, while the form holds the output of the normalize
        // helper; rebuilding from the same builder gives the same normalized values.
        this.cardNumber = MelrebexUtils.normalize(builder.cardNumber);
        this.expiryDate = MelrebexUtils.normalize(builder.expiryDate);
        this.cvc = builder.cvc;
        this.cardHolderName = MelrebexUtils.normalize(builder.cardHolderName);
        this.cardType = builder.cardType;
    }
}
