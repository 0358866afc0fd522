package com.talrimex.telenormywallet;

/**
 * CorePackage's quick checkout module (CheckoutModule.MODULE_NAME): the CPC query client and the
 * payment module.
 */
public class CheckoutModuleImpl implements CheckoutModule {
    public final QueryClient queryClient;
    public final ConfigHolder configHolder;

    public CheckoutModuleImpl(QueryClient queryClient, ConfigHolder configHolder) {
        this.queryClient = queryClient;
        this.configHolder = configHolder;
    }
}
