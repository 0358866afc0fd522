/*
 * A person's family name and given name on an address, built through the nested Builder. As a Name
 * subclass it can stand where Address expects its Name, and it is serialized along with the
 * address.
 */
package com.melrebex.app.personaldata.data;

import java.util.Objects;

public class PersonName extends Name {
    private static final long serialVersionUID = 1L;

    public final String mFamilyName;
    public final String mGivenName;

    public PersonName(Builder builder) {
        mFamilyName = builder.familyName;
        mGivenName = builder.givenName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only PersonName instances can match, so a CompanyName never equals a person's name.
        if (!(o instanceof PersonName)) return false;
        PersonName that = (PersonName) o;
        return Objects.equals(mFamilyName, that.mFamilyName) && Objects.equals(mGivenName, that.mGivenName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mFamilyName, mGivenName);
    }

    public static class Builder {
        public String familyName;
        public String givenName;

        public Builder setFamilyName(String familyName) {
            this.familyName = familyName;
            return this;
        }

        public Builder setGivenName(String givenName) {
            this.givenName = givenName;
            return this;
        }

        /**
         * Either part may be left unset and then stays null, because Address.isComplete only asks
         * that some Name exists.
         */
        public PersonName build() {
            return new PersonName(this);
        }
    }
}
