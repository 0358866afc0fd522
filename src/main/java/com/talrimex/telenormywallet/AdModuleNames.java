package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the AdModule under in the ServiceLocator.
 */
public final class AdModuleNames {
    /**
     * Registration and lookup must use this same string.
     */
    public static final String NAME = "AdModule";

    private AdModuleNames() {
    }
}
