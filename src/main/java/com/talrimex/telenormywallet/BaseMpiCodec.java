package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * Base class for codecs that write request bytes and read response bytes for a PaymentMpi.
 */
public abstract class BaseMpiCodec {

    public abstract void writeRequest(final PaymentMpi mpi, final MpiSettings settings,
                                      final byte[] bytes);

    public abstract byte[] readResponse(final PaymentMpi mpi, final MpiSettings settings);

    /**
     * Fills the builder fields shared by all codecs. Source and target names differ, so match
     * fields by this method, not by name.
     */
    public void copyFields(final Mpi.Builder<?> builder, final PaymentMpi mpi) {
        builder.setMpiNumber(mpi.id);
        builder.setType(mpi.type);
        builder.setPiName(mpi.state);
        builder.setLabel(mpi.operation);
        builder.setActive(mpi.isDirty);

    }

    public abstract Mpi buildMpi(final PaymentMpi mpi);
}
