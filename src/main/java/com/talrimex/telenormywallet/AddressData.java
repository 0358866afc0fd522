package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

import java.util.List;

/**
 * What the address list loads: the stored addresses.
 */
public class AddressData {
    /**
     * The list as the store returned it; it is not copied here.
     */
    public final List<Address> addresses;

    public AddressData(List<Address> addresses) {
        this.addresses = addresses;
    }
}
