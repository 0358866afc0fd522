/*
 * Immutable contact with required first and last names and an optional email and phone number,
 * made by ContactBuilder or the constructor. Equality and hashing cover all four fields, and
 * equals accepts any ContactInfo by comparing through its getters, so a Contact can equal another
 * ContactInfo type that holds the same values.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Contact extends ContactInfo {
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phoneNumber;

    /**
     * Performs no null checks; firstName and lastName must be non-null because equals and hashCode
     * call methods on them, and only the builder enforces this.
     */
    public Contact(String firstName, String lastName, @Nullable String emailAddress, @Nullable String phoneNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = emailAddress;
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    @Override
    public String getEmail() {
        return this.email;
    }

    @NonNull
    @Override
    public String getFirstName() {
        return this.firstName;
    }

    @NonNull
    @Override
    public String getLastName() {
        return this.lastName;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ContactInfo) {
            ContactInfo that = (ContactInfo) obj;
            // A null email or phone number here matches only a null from the other object's
            // getter.
            return this.firstName.equals(that.getFirstName())
                    && this.lastName.equals(that.getLastName())
                    && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
                    && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs that
        // field's hash, with null counting as 0; int overflow simply wraps. With a null email and
        // phone the last two steps only multiply, so equal contacts hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.firstName.hashCode();
        h *= 1000003;
        h ^= this.lastName.hashCode();
        h *= 1000003;
        h ^= (this.email == null) ? 0 : this.email.hashCode();
        h *= 1000003;
        h ^= (this.phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Contact{"
                + "firstName=" + this.firstName
                + ", lastName=" + this.lastName
                + ", email=" + this.email
                + ", phoneNumber=" + this.phoneNumber
                + "}";
    }

    /**
     * Mutable builder whose setters return this for chaining; the two name setters reject null at
     * once.
     */
    public static final class ContactBuilder extends ContactInfo.Builder {
        public String firstName;
        public String lastName;
        public String email;
        public String phoneNumber;

        public ContactBuilder() {
        }

        @Override
        public ContactInfo.Builder setFirstName(String firstName) {
            if (firstName == null) {
                throw new NullPointerException("Null firstName");
            }
            this.firstName = firstName;
            return this;
        }

        @Override
        public ContactInfo.Builder setLastName(String lastName) {
            if (lastName == null) {
                throw new NullPointerException("Null lastName");
            }
            this.lastName = lastName;
            return this;
        }

        /**
         * The optional fields accept null, which build passes through unchanged.
         */
        @Override
        public ContactInfo.Builder setEmail(@Nullable String email) {
            this.email = email;
            return this;
        }

        @Override
        public ContactInfo.Builder setPhoneNumber(@Nullable String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public ContactInfo build() {
            // Collects every missing required name before throwing, so with neither set the
            // message is "Missing required properties: firstName lastName".
            String missing = "";
            if (this.firstName == null) {
                missing += " firstName";
            }
            if (this.lastName == null) {
                missing += " lastName";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Contact(this.firstName, this.lastName, this.email, this.phoneNumber);
        }
    }
}
