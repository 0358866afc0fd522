package com.talrimex.telenormywallet;

/**
 * Registered under AdModuleNames.NAME when the ad settings exist.
 */
public class AdModule {
    public final AdService adService;

    /**
     * Stored as given, without a null check.
     */
    public AdModule(AdService adService) {
        this.adService = adService;
    }
}
