package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * What the process parsers and handlers need from the payment module (PaymentModuleImpl is the
 * one handed on as it): the payment instrument stored under a name or an active card's id.
 */
public interface ConfigHolder {
    Mpi findMpi(String name) throws Exception;

    /** The payment instrument of the active card with this id (MpiHandler's). */
    SenderPaymentInstrument getActiveMpiRequest(int mpiId) throws Exception;
}
