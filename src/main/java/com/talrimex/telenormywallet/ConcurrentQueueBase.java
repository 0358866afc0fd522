/*
 * Adds fifteen unused public long fields on top of the ring buffer base and passes the capacity
 * straight to its constructor.
 */
package com.talrimex.telenormywallet;

public abstract class ConcurrentQueueBase<E> extends PaddedLongRingBuffer<E> {

    public long padding1, padding2, padding3, padding4, padding5, padding6, padding7;
    /* padding */ public long padding8, padding9, padding10, padding11, padding12, padding13, padding14, padding15;

    public ConcurrentQueueBase(int capacity) {
        super(capacity);
    }
}
