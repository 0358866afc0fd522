/*
 * The email and phone number of an address. They are fixed once built through the nested Builder,
 * equals and hashCode use both fields, and the object is Serializable along with the address that
 * holds it.
 */
package com.melrebex.app.personaldata.data;

import java.io.Serializable;
import java.util.Objects;

public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Address.hasEmail reads this field and treats both null and "" as no email.
     */
    public final String mEmail;
    public final String mPhoneNumber;

    public Contact(Builder builder) {
        mEmail = builder.email;
        mPhoneNumber = builder.phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Contact)) return false;
        Contact that = (Contact) o;
        return Objects.equals(mEmail, that.mEmail) && Objects.equals(mPhoneNumber, that.mPhoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mEmail, mPhoneNumber);
    }

    public static class Builder {
        public String email;
        public String phoneNumber;

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Neither field is required. A field that is never set stays null, and equals treats two
         * nulls as the same.
         */
        public Contact build() {
            return new Contact(this);
        }
    }
}
