/*
 * Supplies one shared comparator for sorting addresses by display name, ignoring case.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

import java.util.Comparator;

/**
 * The address list's order: by display name, ignoring case.
 */
public final class AddressOrder {
    private AddressOrder() {
    }

    public static final Comparator<Address> COMPARATOR = new Comparator<Address>() {
        @Override
        public int compare(Address a, Address b) {
            // A null display name counts as the empty string, so nameless addresses sort first
            // instead of throwing a NullPointerException.
            String left = a.mDisplayName == null ? "" : a.mDisplayName;
            String right = b.mDisplayName == null ? "" : b.mDisplayName;
            return left.compareToIgnoreCase(right);
        }
    };
}
