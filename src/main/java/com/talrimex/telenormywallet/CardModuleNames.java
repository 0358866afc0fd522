package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the CardModule under in the ServiceLocator.
 */
public final class CardModuleNames {
    /**
     * This is the lookup key in the ServiceLocator. The registration and every lookup must use
     * this exact string.
     */
    public static final String NAME = "CardModule";

    private CardModuleNames() {
    }
}
