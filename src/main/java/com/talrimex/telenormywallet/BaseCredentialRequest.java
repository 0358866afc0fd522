package com.talrimex.telenormywallet;

/**
 * Base of the MPIN server requests that name a key: the key's name and type.
 */
public abstract class BaseCredentialRequest {
    public final MsSrvSession credential;

    public BaseCredentialRequest(MsSrvSession credential) {
        // Checked at construction, so every subclass holds a credential from the start.
        this.credential = MelrebexUtils.checkNotNull(credential);
    }
}
