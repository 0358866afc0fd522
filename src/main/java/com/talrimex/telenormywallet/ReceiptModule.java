package com.talrimex.telenormywallet;

/**
 * CorePackage's receipt module (ReceiptModuleNames.NAME) over the CPC query client.
 */
public class ReceiptModule {
    /**
     * The module only holds the client; its queries go through it.
     */
    public final QueryClient queryClient;

    public ReceiptModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }
}
