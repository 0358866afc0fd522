package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * What the process parsers and handlers need from the payment module (PaymentModuleImpl is the
 * one handed on as it): the payment instrument stored under a name or an active card's id.
 */
public interface ConfigHolder {
    /**
     * Returns null when no instrument is stored under the name. prepareDetails relies on this.
     */
    Mpi findMpi(String name) throws Exception;

    /** The payment instrument of the active card with this id (MpiHandler's). */
    SenderPaymentInstrument getActiveMpiRequest(int mpiId) throws Exception;

    /**
     * The payment instrument a request names (by its MPI name) as the wallet holds it: its active
     * card's name and client code (ProductServiceImpl.startPurchase). One the wallet doesn't hold
     * is left as given.
     */
    default MsSrvDigest prepareDetails(MsSrvDigest details) throws Exception {
        // details must be a SenderPaymentInstrument, or this throws ClassCastException.
        Mpi mpi = findMpi(((SenderPaymentInstrument) details).mpiName);
        // An unknown name returns the request unchanged. A known one is replaced by the active
        // card's instrument.
        return mpi == null ? details : getActiveMpiRequest(mpi.mpiNumber);
    }
}
