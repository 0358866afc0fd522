package com.talrimex.telenormywallet;

/**
 * CorePackage's "TMoneyOnboardingModule" over the CPC query client.
 */
public class TMoneyOnboardingModule {
    public final QueryClient queryClient;

    /**
     * Keeps the query client exactly as given. Nothing here checks it for null.
     */
    public TMoneyOnboardingModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }
}
