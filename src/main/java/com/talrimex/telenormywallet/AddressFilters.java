/*
 * Supplies two shared, stateless predicates over Address: one passes addresses that report
 * themselves complete, the other passes addresses that have an email.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

public class AddressFilters {

    public static final Predicate<Address> ADDRESS_COMPLETE = new Predicate<Address>()
    {
        @Override
        public boolean passes(final Address item) {
            return item.isComplete();
        }
    };

    public static final Predicate<Address> ADDRESS_HAS_EMAIL = new Predicate<Address>()
    {
        @Override
        public boolean passes(final Address item) {
            return item.hasEmail();
        }
    };

}
