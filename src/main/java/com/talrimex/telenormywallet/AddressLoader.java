package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * Loads the stored addresses, and again whenever one changes.
 */
public class AddressLoader extends AsyncLoader<AddressData> {

    public AddressLoader(Context context) {
        super(context, AddressChangedEvent.class);
    }

    @Override
    public AddressData load() throws Exception {
        // The store is looked up by name on every load, not cached.
        return new AddressData(((PersonalDataStore) ServiceLocator.get("PersonalDataStore")).getAddresses());
    }
}
