package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * Converts stored-value-account (SVA) payment data to and from a field list and builds plain Mpi
 * objects from it; the SVA counterpart of BankCardMpiDataCodec, with the fields an SVA has
 * (piName, display name, mpId, piClientCode).
 */
public class SvaMpiDataCodec extends BaseMpiCodec {

    @Override
    public void decodeFields(PaymentMpi paymentMpi, PaymentSingle paymentSingle, byte[] bytes) {
        String[] fields = new FieldReader(bytes).getParts();
        // A record with fewer than four fields is rejected before any target is written; fields
        // beyond four are ignored.
        if (fields.length < 4) {
            throw new IllegalArgumentException("Not enough data");
        }
        paymentMpi.type = Mpi.Type.SVA;
        paymentMpi.piName = FieldReader.identity(fields[0]);
        paymentMpi.displayName = FieldReader.identity(fields[1]);
        paymentSingle.mpId = FieldReader.identity(fields[2]);
        // Only the client code goes through base64 decoding; the other fields are taken as they
        // are.
        paymentMpi.piClientCode = FieldReader.decodeBase64(fields[3]);
    }

    @Override
    public byte[] encode(PaymentMpi paymentMpi, PaymentSingle paymentSingle) {
        // The field order must match decodeFields: piName, displayName, mpId, then piClientCode.
        return new FieldWriter().writeString(paymentMpi.piName)
                .writeSanitized(paymentMpi.displayName)
                .writeString(paymentSingle.mpId)
                .writeBytes(paymentMpi.piClientCode)
                .toBytes();
    }

    @Override
    public Mpi createMpi(PaymentMpi paymentMpi) {
        // Builds a plain Mpi, not an SvaCard, so no SVA number is set.
        Mpi.MpiBuilder builder = new Mpi.MpiBuilder();
        populateMpi(builder, paymentMpi);
        return builder.build();
    }
}
