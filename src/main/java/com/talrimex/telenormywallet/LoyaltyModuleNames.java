package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the LoyaltyModule under in the ServiceLocator.
 */
public final class LoyaltyModuleNames {
    /**
     * The ServiceLocator key. Renaming it breaks every lookup by this string.
     */
    public static final String NAME = "LoyaltyModule";

    private LoyaltyModuleNames() {
    }
}
