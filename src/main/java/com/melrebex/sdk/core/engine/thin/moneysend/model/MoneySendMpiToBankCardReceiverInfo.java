/*
 * Immutable pair of a receiving bank card number and a holder name for MPI-to-bank-card transfers.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import java.io.Serializable;

public class MoneySendMpiToBankCardReceiverInfo implements Serializable {

    private final String bankCardNumber;
    private final String name;

    /**
     * Both values are stored as given, without validation.
     */
    public MoneySendMpiToBankCardReceiverInfo(String bankCardNumber,
                                              String name) {

        this.bankCardNumber = bankCardNumber;
        this.name = name;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MoneySendMpiToBankCardReceiverInfo{" +
                "bankCardNumber='" + bankCardNumber + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
