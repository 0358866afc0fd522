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
    void deleteMpi(int id, com.melrebex.sdk.core.common.mpin.MPin pin) throws Exception;

    /** Activates the MPI with the activation code (OTP), confirmed by the MPIN. */
    void updateMpi(int id, String code, com.melrebex.sdk.core.common.mpin.MPin pin) throws Exception;

    /** Sets whether the MPI still waits for its 3-D Secure authentication. */
    void setMpiEnabled(int id, boolean enabled) throws Exception;

    /** The MPI exported as bytes (importable with storeMpi). */
    byte[] getReceipt(int id, com.melrebex.sdk.core.common.mpin.MPin pin) throws Exception;

    /** Imports an exported MPI; returns its new id. */
    int storeMpi(byte[] data, com.melrebex.sdk.core.common.mpin.MPin pin) throws Exception;

    /** Registers a bank card; returns the new MPI's id. */
    int createPayment(BankCardForm request, com.melrebex.sdk.core.common.mpin.MPin pin, String email, ReferenceProvider referenceProvider) throws Exception;

    /** Clears the MPI's pending-change mark once its change has been shown (MpiHandler.clearPending). */
    void deleteMpi(int id) throws Exception;

    /** The MPI's balance as the gateway reports it. */
    MpiInfo getMpiDetails(int id, com.melrebex.sdk.core.common.mpin.MPin pin) throws Exception;

    /** The payment tables and the per-session payment engine, as the core module's database opens and closes (CoreModuleImpl.setPaymentModule). */
    SchemaListener getListener();
}
