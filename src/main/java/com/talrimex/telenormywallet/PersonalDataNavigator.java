package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

/**
 * The personal data screens: the address list and one address.
 */
public interface PersonalDataNavigator {
    void showPersonalData();

    void showAddressDetail(Address address);

    /**
     * Opens the address screen for an address that is not stored yet.
     */
    void showNewAddressDetail();

    void deleteAddress(Address address);
}
