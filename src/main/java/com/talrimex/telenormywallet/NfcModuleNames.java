package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the NfcModule under in the ServiceLocator.
 */
public final class NfcModuleNames {
    /**
     * ServiceLocator lookups of the NFC module must use this exact string.
     */
    public static final String NAME = "NfcModule";

    private NfcModuleNames() {
    }
}
