package com.talrimex.telenormywallet;

/**
 * An address of the personal data was added, changed or deleted.
 */
public class AddressChangedEvent implements LoaderEvent {
    /**
     * Only the event class matters to AddressLoader, which reloads every address whatever the id.
     */
    public final int addressId;

    public AddressChangedEvent(int addressId) {
        this.addressId = addressId;
    }
}
