package com.talrimex.telenormywallet;

/**
 * CorePackage's bill payment module (BillPaymentModuleNames.NAME): the payment module and the CPC query client.
 */
public class BillPaymentModule {
    public final ConfigHolder configHolder;
    public final QueryClient queryClient;

    /**
     * Both collaborators are stored as given, with no null check.
     */
    public BillPaymentModule(ConfigHolder configHolder, QueryClient queryClient) {
        this.configHolder = configHolder;
        this.queryClient = queryClient;
    }
}
