package com.talrimex.telenormywallet;

/**
 * CorePackage's loyalty module (LoyaltyModuleNames.NAME) over the CPC query client.
 */
public class LoyaltyModule {
    /**
     * The CPC query client this module works through.
     */
    public final QueryClient queryClient;

    public LoyaltyModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }
}
