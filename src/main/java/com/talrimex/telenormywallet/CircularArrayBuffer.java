package com.talrimex.telenormywallet;

import java.util.AbstractQueue;

/**
 * Base of the array-backed queues: the capacity is rounded up to a power of two and mask indexes
 * into it. sparseShift spreads elements apart (0 keeps them dense).
 */
public abstract class CircularArrayBuffer<E> extends AbstractQueue<E> {
    public static final int sparseShift = 0;

    public final long mask;

    public CircularArrayBuffer(int capacity) {
        // Rounds up to a power of two: 5 gives 8 (mask 7), 8 stays 8, 1 gives 1 (mask 0).
        int actualCapacity = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
        mask = actualCapacity - 1;
    }
}
