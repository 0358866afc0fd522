package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the VoucherModule under in the ServiceLocator.
 */
public final class VoucherModuleNames {
    /**
     * Lookups must use exactly the name CorePackage registers under.
     */
    public static final String NAME = "VoucherModule";

    private VoucherModuleNames() {
    }
}
