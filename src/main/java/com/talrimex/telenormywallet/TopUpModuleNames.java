package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the TopUpModule under in the ServiceLocator.
 */
public final class TopUpModuleNames {
    /**
     * ServiceLocator lookups have to use this exact string.
     */
    public static final String NAME = "TopUpModule";

    private TopUpModuleNames() {
    }
}
