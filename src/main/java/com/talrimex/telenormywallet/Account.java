/*
 * Holds the account data ElementParser reads: addresses, profile and key-value properties, built
 * through the chained setters of Builder. A field whose setter was never called stays null in the
 * built Account.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.List;

/**
 * The account data ElementParser reads: the address list, the profile and the properties.
 * Written with only the members its caller uses.
 */
public final class Account {
    public final List<AddressEntry> addresses;
    public final Profile profile;
    public final List<StringKeyValue> properties;

    /**
     * Takes the builder's references as they are, so a list given to the builder and changed later
     * shows the change in the Account too.
     */
    public Account(Builder builder) {
        this.addresses = builder.addresses;
        this.profile = builder.profile;
        this.properties = builder.properties;
    }

    public static final class Builder {
        public List<AddressEntry> addresses;
        public Profile profile;
        public List<StringKeyValue> properties;

        public Builder addresses(List<AddressEntry> addresses) {
            this.addresses = addresses;
            return this;
        }

        public Builder profile(Profile profile) {
            this.profile = profile;
            return this;
        }

        public Builder properties(List<StringKeyValue> properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new Account that shares the same lists
         * and profile.
         */
        public Account build() {
            return new Account(this);
        }
    }
}
