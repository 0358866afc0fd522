package com.melrebex.sdk.core.engine.thin.mpimetadata.model;

/**
 * The lifecycle state of an NFC bank card in the card metadata
 * (MpiCardMetadata.getLifecycleState); no caller names a state.
 */
public enum NfcBankCardLifecycleState {
}
