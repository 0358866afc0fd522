/*
 * Holds a customer's identity and contact fields, built through the nested Builder. Every field is
 * nullable, and any field the builder never set stays null. The constructor copies the builder's
 * current values, so later setter calls do not change a request that was already built. The same
 * builder can then build more requests.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.tmoney.model.IdType;
import androidx.annotation.Nullable;

public class PurchaseRequest3 {
    @Nullable
    public String idValue;
    @Nullable
    public String firstName;
    @Nullable
    public String lastName;
    @Nullable
    public String birthDate;
    @Nullable
    public String email;
    @Nullable
    public IdType idType;
    @Nullable
    public String phoneNumber;

    /**
     * Copies each field as it is, with no checks. Any combination of nulls is accepted.
     */
    public PurchaseRequest3(Builder builder) {
        idValue = builder.idValue;
        firstName = builder.firstName;
        lastName = builder.lastName;
        birthDate = builder.birthDate;
        email = builder.email;
        idType = builder.idType;
        phoneNumber = builder.phoneNumber;
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained. Calling the same
     * setter twice keeps the last value.
     */
    public static class Builder {
        private String idValue;
        private String firstName;
        private String lastName;
        private String birthDate;
        private String email;
        private IdType idType;
        private String phoneNumber;

        public Builder() {
        }

        public Builder setIdValue(String idValue) {
            this.idValue = idValue;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setIdType(IdType idType) {
            this.idType = idType;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values.
         */
        public PurchaseRequest3 build() {
            return new PurchaseRequest3(this);
        }
    }
}
