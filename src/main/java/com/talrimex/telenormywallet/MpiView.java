package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * A view that shows one payment instrument (MPI).
 */
public interface MpiView {

    /**
     * Fills this view from the given payment instrument's data.
     */
    void bind(Mpi mpi);
}
