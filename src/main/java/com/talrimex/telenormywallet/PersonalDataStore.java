package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

import java.util.List;

/**
 * The user's personal data: the addresses (registered as "PersonalDataStore"). Changes post an
 * {@link AddressChangedEvent} to the engine events.
 */
public interface PersonalDataStore {
    /**
     * Every method may throw a plain Exception, so callers cannot rely on specific failure types.
     */
    List<Address> getAddresses() throws Exception;

    /** The stored address with this id, or null. */
    Address getAddress(int id) throws Exception;

    /** Stores a new address and returns its id. */
    int addAddress(Address address) throws Exception;

    /** Replaces the stored address of the same id; AddressNotFoundException when there is none. */
    void updateAddress(Address address) throws Exception;

    /**
     * The id is the one addAddress returned for that address.
     */
    void deleteAddress(int id) throws Exception;
}
