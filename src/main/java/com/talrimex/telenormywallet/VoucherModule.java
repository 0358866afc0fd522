package com.talrimex.telenormywallet;

/**
 * CorePackage's voucher module (VoucherModuleNames.NAME) over the CPC query client.
 */
public class VoucherModule {
    /**
     * Set once, from the constructor argument, and never reassigned.
     */
    public final QueryClient queryClient;

    public VoucherModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }
}
