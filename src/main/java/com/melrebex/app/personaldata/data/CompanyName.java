/*
 * A company's name on an address, together with its tax number. It is built through the nested
 * Builder, compared on both fields, and as a Name it is serialized along with the address.
 */
package com.melrebex.app.personaldata.data;

import java.util.Objects;

public class CompanyName extends Name {
    private static final long serialVersionUID = 1L;

    public final String mName;
    public final String mTaxNumber;

    public CompanyName(Builder builder) {
        mName = builder.name;
        mTaxNumber = builder.taxNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only a CompanyName or a subclass can be equal, so a person's name with the same text
        // never matches.
        if (!(o instanceof CompanyName)) return false;
        CompanyName that = (CompanyName) o;
        return Objects.equals(mName, that.mName) && Objects.equals(mTaxNumber, that.mTaxNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mTaxNumber);
    }

    public static class Builder {
        public String name;
        public String taxNumber;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
            return this;
        }

        /**
         * Fields that are never set stay null, and two nulls compare as equal.
         */
        public CompanyName build() {
            return new CompanyName(this);
        }
    }
}
