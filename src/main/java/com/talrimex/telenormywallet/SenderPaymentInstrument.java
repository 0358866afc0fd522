package com.talrimex.telenormywallet;

/**
 * A payment instrument by its MPI name and client code.
 */
public class SenderPaymentInstrument extends MsSrvDigest {
    public final String mpiName;
    /**
     * The array is kept as passed, so later changes by the caller show here.
     */
    public final byte[] mpiClientCode;

    public SenderPaymentInstrument(String mpiName, byte[] mpiClientCode) {
        this.mpiName = mpiName;
        this.mpiClientCode = mpiClientCode;
    }
}
