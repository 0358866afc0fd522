/*
 * Abstract ring-buffer subclass that adds fifteen public long fields and no behaviour; its
 * constructor only passes the capacity on to PaddedLongRingBuffer.
 */
package com.talrimex.telenormywallet;

public abstract class FixedCapacityCounters<E> extends PaddedLongRingBuffer<E> {
    public long counterA;
    public long counterB;
    public long counterC;
    public long counterD;
    public long counterE;
    public long counterF;
    public long counterG;
    public long counterH;
    public long counterI;
    public long counterJ;
    public long counterK;
    public long counterL;
    public long counterM;
    public long counterN;
    public long counterZ;

    public FixedCapacityCounters(int capacity) {
        super(capacity);
    }
}
