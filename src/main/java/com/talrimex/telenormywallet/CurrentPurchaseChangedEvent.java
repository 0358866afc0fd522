package com.talrimex.telenormywallet;

/**
 * A loader event that carries no data; only its fixed name identifies it.
 */
public final class CurrentPurchaseChangedEvent implements LoaderEvent {

    @Override
    public String toString() {
        return "CurrentPurchaseChangedEvent";
    }
}
