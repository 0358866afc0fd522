/*
 * Abstract codec for PaymentMpi records: subclasses decode bytes into one, encode one to bytes and
 * create an Mpi. populateMpi copies id, type, state, operation and isDirty into the shared Mpi
 * builder fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

public abstract class BaseMpiCodec {

    public abstract void decodeFields(final PaymentMpi mpi, final PaymentSingle settings,
                                      final byte[] bytes);

    public abstract byte[] encode(final PaymentMpi mpi, final PaymentSingle settings);

    public void populateMpi(final Mpi.MpiBaseBuilder<?> builder, final PaymentMpi mpi) {
        builder.setMpiNumber(mpi.id);
        builder.setType(mpi.type);
        builder.setPiName(mpi.state);
        builder.setLabel(mpi.operation);
        builder.setActive(mpi.isDirty);

    }

    public abstract Mpi createMpi(final PaymentMpi mpi);
}
