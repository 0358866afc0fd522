package com.talrimex.telenormywallet;

import java.util.UUID;

/**
 * One entry of the account's address list (AccountXmlParser.parseAddresses): its id, the postal
 * address, the company and person it is for, a memo and a phone number.
 * Written with only the members its caller uses.
 */
public final class AddressEntry {
    public final UUID id;
    public final PostalAddress address;
    public final CompanyInfo company;
    public final PersonName person;
    public final String memo;
    public final String phoneNumber;

    /**
     * Copies the builder's fields without checks. Any field left unset is null.
     */
    public AddressEntry(Builder builder) {
        this.id = builder.id;
        this.address = builder.address;
        this.company = builder.company;
        this.person = builder.person;
        this.memo = builder.memo;
        this.phoneNumber = builder.phoneNumber;
    }

    /**
     * Setters return the builder for chaining. build() accepts any subset of fields, and each call
     * makes a new entry from the builder's current values.
     */
    public static final class Builder {
        public UUID id;
        public PostalAddress address;
        public CompanyInfo company;
        public PersonName person;
        public String memo;
        public String phoneNumber;

        public Builder setId(UUID id) {
            this.id = id;
            return this;
        }

        public Builder setAddress(PostalAddress address) {
            this.address = address;
            return this;
        }

        public Builder setCompany(CompanyInfo company) {
            this.company = company;
            return this;
        }

        public Builder setPerson(PersonName person) {
            this.person = person;
            return this;
        }

        public Builder setMemo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public AddressEntry build() {
            return new AddressEntry(this);
        }
    }
}
