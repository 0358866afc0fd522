/*
 * Gathers the five address parts in a mutable Builder obtained from builder() and copies them into
 * final fields when build() runs. The setters chain and check nothing, so any part never set stays
 * null.
 */
package com.talrimex.telenormywallet;

/**
 * A postal address as the account data gives it (AccountXmlParser.parseAddress); any part may be
 * null.
 * Written with only the members its caller uses.
 */
public final class PostalAddress {
    public final String city;
    public final String country;
    public final String countrySubdivision;
    public final String street;
    public final String zipCode;

    /**
     * Copies the builder's values once, so the builder can keep changing and build again without
     * affecting this address.
     */
    public PostalAddress(Builder builder) {
        this.city = builder.city;
        this.country = builder.country;
        this.countrySubdivision = builder.countrySubdivision;
        this.street = builder.street;
        this.zipCode = builder.zipCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String city;
        public String country;
        public String countrySubdivision;
        public String street;
        public String zipCode;

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setCountrySubdivision(String countrySubdivision) {
            this.countrySubdivision = countrySubdivision;
            return this;
        }

        public Builder setStreet(String street) {
            this.street = street;
            return this;
        }

        public Builder setZipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        /**
         * Each call returns a new address made from the builder's current values.
         */
        public PostalAddress build() {
            return new PostalAddress(this);
        }
    }
}
