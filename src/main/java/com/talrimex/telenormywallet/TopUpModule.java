package com.talrimex.telenormywallet;

/**
 * CorePackage's top-up module (TopUpModuleNames.NAME) over the CPC query client.
 */
public class TopUpModule {
    public final QueryClient queryClient;

    /**
     * The query client is fixed at construction and never replaced.
     */
    public TopUpModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }
}
