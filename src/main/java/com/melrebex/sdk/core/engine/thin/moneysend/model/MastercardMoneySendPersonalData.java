/*
 * Immutable holder of a MoneySend participant's first name, middle initial, last name, address and
 * email, with value-based equality. Two instances built from equal parts compare and hash alike,
 * and every part may be null.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import com.melrebex.sdk.core.common.entity.EmailAddress;

import java.io.Serializable;

public class MastercardMoneySendPersonalData implements Serializable {

    private final String firstName;
    private final String middleInitial;
    private final String lastName;
    private final Address address;
    private final EmailAddress emailAddress;

    /**
     * Stores the references as given; no part is required or validated.
     */
    public MastercardMoneySendPersonalData(String firstName, String middleInitial, String lastName, Address address, EmailAddress emailAddress) {
        this.firstName = firstName;
        this.middleInitial = middleInitial;
        this.lastName = lastName;
        this.address = address;
        this.emailAddress = emailAddress;
    }

    public Address getAddress() {
        return address;
    }

    public EmailAddress getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MastercardMoneySendPersonalData that = (MastercardMoneySendPersonalData) o;

        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
            return false;
        }
        if (middleInitial != null ? !middleInitial.equals(that.middleInitial) : that.middleInitial != null) {
            return false;
        }
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
            return false;
        }
        if (address != null ? !address.equals(that.address) : that.address != null) {
            return false;
        }
        return emailAddress != null ? emailAddress.equals(that.emailAddress) : that.emailAddress == null;

    }

    @Override
    public int hashCode() {
        // Base-31 fold over the parts in the same order as equals, using 0 for null parts.
        // Example: with all five parts null, every step is 31*0+0, so the hash is 0.
        int result = firstName != null ? firstName.hashCode() : 0;
        result = 31 * result + (middleInitial != null ? middleInitial.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (emailAddress != null ? emailAddress.hashCode() : 0);
        return result;
    }
}
