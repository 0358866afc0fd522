package com.talrimex.telenormywallet;

/**
 * CorePackage's P2P module (P2PModuleNames.NAME) over the CPC query client; P2PModuleImpl
 * ("P2PModuleImpl", what P2pTransactionAdapter calls) adds the payment module.
 */
public class P2PModule {
    public final QueryClient queryClient;

    public P2PModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }
}
