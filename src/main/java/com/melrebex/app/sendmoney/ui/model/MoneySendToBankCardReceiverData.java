/*
 * Immutable, serializable holder for the receiver of a transfer to a bank card: card number, first
 * and last name, and a free-text description, each set once in the constructor and read through
 * getters.
 */
package com.melrebex.app.sendmoney.ui.model;

import java.io.Serializable;

public class MoneySendToBankCardReceiverData implements Serializable {

    private final String cardNumber;
    private final String firstName;
    private final String lastName;
    private final String description;


    /**
     * No argument is checked, so any of the four values may be null and the matching getter
     * returns it as given.
     */
    public MoneySendToBankCardReceiverData(String cardNumber, String firstName, String lastName, String description) {
        this.cardNumber = cardNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.description = description;
    }


    public String getCardNumber() {
        return cardNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from the constructor, lastName first; a null
        // field appears as the text null.
        return "MoneySendToBankCardReceiverData{" +
                "lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
