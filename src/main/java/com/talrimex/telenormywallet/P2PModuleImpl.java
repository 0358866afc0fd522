package com.talrimex.telenormywallet;

/**
 * CorePackage's "P2PModuleImpl": the P2P module with the payment module to resolve the payment
 * instruments.
 */
public class P2PModuleImpl extends P2PModule {
    public final ConfigHolder configHolder;

    public P2PModuleImpl(ConfigHolder configHolder, QueryClient queryClient) {
        super(queryClient);
        this.configHolder = configHolder;
    }
}
