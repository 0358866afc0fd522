/*
 * Immutable ProductInfo value holding three nullable strings, with a Builder that fills the same
 * three slots and calls the constructor. getLabel reads firstName, getUrl reads middleInitial and
 * getDetail reads lastName, and the Builder setters store into those same fields. equals compares
 * through the ProductInfo getters, so it can match other ProductInfo subclasses, while hashCode
 * and toString read the fields directly.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.Nullable;

/**
 * Simple text of a person name.
 */
public final class AutoValue_ProductInfo extends ProductInfo {

    @Nullable
    public final String firstName;
    @Nullable
    public final String middleInitial;
    @Nullable
    public final String lastName;

    public AutoValue_ProductInfo(@Nullable final String firstName, @Nullable final String middleInitial, @Nullable final String lastName) {
        this.firstName = firstName;
        this.middleInitial = middleInitial;
        this.lastName = lastName;
    }

    @Override
    @Nullable
    public String getLabel() {
        return firstName;
    }

    @Override
    @Nullable
    public String getDetail() {
        return lastName;
    }

    @Override
    @Nullable
    public String getUrl() {
        return middleInitial;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any ProductInfo whose label, url and detail are equal counts as equal, whatever its
        // class. Two nulls are equal to each other.
        if (o instanceof ProductInfo) {
            final ProductInfo that = (ProductInfo) o;
            return (firstName == null ? that.getLabel() == null : firstName.equals(that.getLabel()))
                    && (middleInitial == null ? that.getUrl() == null : middleInitial.equals(that.getUrl()))
                    && (lastName == null ? that.getDetail() == null : lastName.equals(that.getDetail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as
        // 0; int overflow simply wraps. With all three fields null the result is 1000003 cubed,
        // wrapped to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (middleInitial == null) ? 0 : middleInitial.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The keys follow the field names, so the label prints as firstName, the url as
        // middleInitial and the detail as lastName.
        return "Person{"
                + "firstName=" + firstName
                + ", middleInitial=" + middleInitial
                + ", lastName=" + lastName
                + "}";
    }


    public static final class Builder extends ProductInfo.Builder {
        /**
         * Unset fields stay null, so build() with no setter calls yields an instance whose three
         * getters all return null.
         */
        public String firstName;
        public String middleInitial;
        public String lastName;

        @Override
        public ProductInfo.Builder setLabel(@Nullable String label) {
            this.firstName = label;
            return this;
        }

        @Override
        public ProductInfo.Builder setDetail(@Nullable String detail) {
            this.lastName = detail;
            return this;
        }

        @Override
        public ProductInfo.Builder setUrl(@Nullable String url) {
            this.middleInitial = url;
            return this;
        }

        @Override
        public ProductInfo build() {
            return new AutoValue_ProductInfo(firstName, middleInitial, lastName);
        }
    }
}
