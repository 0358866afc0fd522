package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * The payment module (registered as "PaymentModule"), implemented by PaymentModuleImpl. Holds the
 * members its callers use; owners add theirs.
 */
public interface PaymentModule {
    /** The bank card (MPI) with this id. */
    Mpi getMpi(int mpiId) throws Exception;

    /** The MPIs (bank cards...) the filter lets through; a null filter lets all through. */
    java.util.List<Mpi> listMpis(com.melrebex.sdk.core.engine.payment.mpi.MpiFilter filter) throws Exception;

    /** Deletes the MPI with this number, confirmed by the given MPIN (or biometric MPIN hash). */
    void cancelPayment(int id, com.melrebex.sdk.core.common.mpin.MPin pin) throws Exception;
}
