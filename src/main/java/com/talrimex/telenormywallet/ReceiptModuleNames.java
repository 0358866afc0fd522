package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the ReceiptModule under in the ServiceLocator.
 */
public final class ReceiptModuleNames {
    /**
     * Lookups in the ServiceLocator must use this exact string.
     */
    public static final String NAME = "ReceiptModule";

    private ReceiptModuleNames() {
    }
}
