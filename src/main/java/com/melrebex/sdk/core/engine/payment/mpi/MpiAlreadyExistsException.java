package com.melrebex.sdk.core.engine.payment.mpi;

/**
 * A passed MPI object already exists, or conflicts with an existing MPI object.
 * 
 */
public class MpiAlreadyExistsException extends Exception {
    private static final long serialVersionUID = 1L;
    public final Mpi mExistingMpi;

    public MpiAlreadyExistsException(Mpi existingMpi, String piName) {
        // The conflicting piName is embedded in the message; the existing MPI is kept for the
        // caller.
        super(String.format("piName %s already exists", piName));
        mExistingMpi = existingMpi;
    }

}
