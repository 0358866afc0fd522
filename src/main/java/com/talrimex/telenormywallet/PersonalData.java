package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

import java.util.List;

/**
 * The user's personal data a MasterPass checkout offers (TransactionDetailLoader): the stored
 * addresses. Written with only what its caller sets.
 */
public class PersonalData {
    public final List<Address> addresses;

    /**
     * The list is kept as passed, not copied, so later changes to it show through addresses.
     */
    public PersonalData(List<Address> addresses) {
        this.addresses = addresses;
    }
}
