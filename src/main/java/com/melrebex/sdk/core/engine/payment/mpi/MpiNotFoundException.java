/*
 * Signals a missing payment instrument, naming it in the message either by its MPI number or by
 * its piName.
 */
package com.melrebex.sdk.core.engine.payment.mpi;

/**
 * A passed MPI object does not exist.
 * 
 */
public class MpiNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public MpiNotFoundException(int mpiNumber) {
        super(String.format("MPI %d not found", mpiNumber));
    }

    public MpiNotFoundException(String piName) {
        super(String.format("piName %s not found", piName));
    }
}
