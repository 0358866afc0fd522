package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the P2PModule under in the ServiceLocator.
 */
public final class P2PModuleNames {
    /**
     * Registration in the ServiceLocator and lookup must both use this exact string.
     */
    public static final String NAME = "P2PModule";

    private P2PModuleNames() {
    }
}
