package com.talrimex.telenormywallet;

/**
 * A P2P partner named by an address.
 */
public class AddressRecipient extends Recipient {

    /**
     * Stored as given, with no format or null check.
     */
    public final String address;

    public AddressRecipient(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
