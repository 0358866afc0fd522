/*
 * An immutable address record for the user's personal data, made through its nested Builder. The
 * builder gathers the id, display name, name, postal address and contact, and build() copies them
 * into final fields. Builder(Address) starts a builder from an existing address, so a changed copy
 * can be made while the original stays as it was. Equality and hashing cover all five fields, and
 * every part it holds is Serializable with it.
 */
package com.melrebex.app.personaldata.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * One address of the user's personal data. An id of -1 marks an address not stored yet.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id takes part in equals, so two addresses with the same content but different ids are
     * unequal.
     */
    public final int mId;
    public final String mDisplayName;
    public final Name mName;
    public final PostalAddress mPostalAddress;
    public final Contact mContact;

    public Address(Builder builder) {
        mId = builder.id;
        mDisplayName = builder.displayName;
        mName = builder.name;
        mPostalAddress = builder.postalAddress;
        mContact = builder.contact;
    }

    /**
     * A name and a postal address with country, city, postal code and street.
     */
    public boolean isComplete() {
        // TextUtils.isEmpty counts null and "" alike. The subdivision, display name and contact
        // are not checked, and any non-null Name passes.
        return mName != null && mPostalAddress != null
                && !TextUtils.isEmpty(mPostalAddress.mCountry)
                && !TextUtils.isEmpty(mPostalAddress.mCity)
                && !TextUtils.isEmpty(mPostalAddress.mPostalCode)
                && !TextUtils.isEmpty(mPostalAddress.mStreetAddress);
    }

    public boolean hasEmail() {
        return mContact != null && !TextUtils.isEmpty(mContact.mEmail);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Address)) return false;
        Address that = (Address) o;
        // mName is compared through the Name subclass's own equals, so a PersonName never equals a
        // CompanyName.
        return mId == that.mId && Objects.equals(mDisplayName, that.mDisplayName) && Objects.equals(mName, that.mName)
                && Objects.equals(mPostalAddress, that.mPostalAddress) && Objects.equals(mContact, that.mContact);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mDisplayName, mName, mPostalAddress, mContact);
    }

    /**
     * A new Builder leaves id at 0, so a caller that wants the -1 not-stored mark sets it with
     * setId.
     */
    public static class Builder {
        public int id;
        public String displayName;
        public Name name;
        public PostalAddress postalAddress;
        public Contact contact;

        public Builder() {
        }

        /**
         * Only references are copied; each copied part keeps its values in final fields.
         */
        public Builder(Address address) {
            id = address.mId;
            displayName = address.mDisplayName;
            name = address.mName;
            postalAddress = address.mPostalAddress;
            contact = address.mContact;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setName(Name name) {
            this.name = name;
            return this;
        }

        public Builder setPostalAddress(PostalAddress postalAddress) {
            this.postalAddress = postalAddress;
            return this;
        }

        public Builder setContact(Contact contact) {
            this.contact = contact;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
