/*
 * The postal part of an address: country, optional subdivision, city, postal code and street. The
 * values are set through the nested Builder and then held in final fields. Address.isComplete
 * needs every one of them except the subdivision to be non-empty. equals and hashCode cover all
 * five fields, so two postal addresses with identical text compare equal.
 */
package com.melrebex.app.personaldata.data;

import java.io.Serializable;
import java.util.Objects;

public class PostalAddress implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Country code, as in the country catalog. */
    public final String mCountry;
    /**
     * Address.isComplete does not require this field, so an address without it can still be
     * complete.
     */
    public final String mCountrySubdivision;
    public final String mCity;
    public final String mPostalCode;
    public final String mStreetAddress;

    public PostalAddress(Builder builder) {
        mCountry = builder.country;
        mCountrySubdivision = builder.countrySubdivision;
        mCity = builder.city;
        mPostalCode = builder.postalCode;
        mStreetAddress = builder.streetAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostalAddress)) return false;
        PostalAddress that = (PostalAddress) o;
        // Each field goes through Objects.equals, so null matches null, but "" does not match
        // null, even though isComplete treats both as empty.
        return Objects.equals(mCountry, that.mCountry) && Objects.equals(mCountrySubdivision, that.mCountrySubdivision)
                && Objects.equals(mCity, that.mCity) && Objects.equals(mPostalCode, that.mPostalCode)
                && Objects.equals(mStreetAddress, that.mStreetAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCountry, mCountrySubdivision, mCity, mPostalCode, mStreetAddress);
    }

    /**
     * All five fields start as null, and build() takes whatever was set without any check.
     */
    public static class Builder {
        public String country;
        public String countrySubdivision;
        public String city;
        public String postalCode;
        public String streetAddress;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setCountrySubdivision(String countrySubdivision) {
            this.countrySubdivision = countrySubdivision;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setStreetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
            return this;
        }

        public PostalAddress build() {
            return new PostalAddress(this);
        }
    }
}
