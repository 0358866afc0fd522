package com.talrimex.telenormywallet;

/**
 * A bank card added but not yet activated: its masked number, brand, expiry and how it must be
 * activated (auth type).
 */
public class TransactionData extends CardInfoBuilder<TransactionData> {

    public String maskedNumber;

    /**
     * Returns this typed as TransactionData, so it chains with the CardInfoBuilder setters.
     */
    public TransactionData setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
        return this;
    }

    /**
     * Returns the value as it was set; nothing here masks it.
     */
    public String getMaskedNumber() {
        return maskedNumber;
    }
}
