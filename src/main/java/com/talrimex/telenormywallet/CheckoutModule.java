package com.talrimex.telenormywallet;

/**
 * The quick checkout module's registry name (CheckoutService reads CheckoutModuleImpl under it).
 */
public interface CheckoutModule {
    /**
     * The module is read under this name, so changing it breaks that lookup.
     */
    String MODULE_NAME = "CheckoutModule";
}
