package com.melrebex.app.personaldata.data;

/**
 * No stored address has the given id.
 */
public class AddressNotFoundException extends Exception {
    public final int addressId;

    public AddressNotFoundException(int addressId) {
        // The id is kept as a field as well as in the message.
        super("Address not found: " + addressId);
        this.addressId = addressId;
    }
}
