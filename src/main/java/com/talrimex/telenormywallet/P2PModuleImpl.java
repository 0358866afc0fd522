package com.talrimex.telenormywallet;

/**
 * CorePackage's "P2PModuleImpl": the P2P module with the payment module, which gives the payment
 * instruments (name and client code) of the wallet's bank cards.
 */
public class P2PModuleImpl extends P2PModule {
    public final ServiceProvider paymentModule;

    public P2PModuleImpl(ServiceProvider paymentModule, QueryClient queryClient) {
        super(queryClient);
        this.paymentModule = paymentModule;
    }

    @Override
    public SenderPaymentInstrument instrument(Integer mpiNumber) throws Exception {
        // The payment module is fetched through the provider on every call, not held from the
        // constructor.
        return paymentModule.get().cardRepository.getActiveMpiRequest(mpiNumber);
    }
}
