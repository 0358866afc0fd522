/*
 * Keeps one long per ring index in a spaced-out, padded long[] accessed through Unsafe, with
 * ordered stores and volatile loads. The constructor seeds every slot with its own index.
 */
package com.talrimex.telenormywallet;

import sun.misc.Unsafe;
import rx.internal.util.unsafe.UnsafeAccess;

@CacheLinePadded
public abstract class PaddedLongRingBuffer<E> extends CircularArrayBuffer<E> {

    public static final int elementShift;
    public static final long arrayBaseOffset;

    public final long[] paddedBuffer;

    static {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        Class<?> longArrayClass = long[].class;
        // Offsets are formed by shifting by 3 (eight bytes), so any other long size would misplace
        // every slot.
        if (8 != unsafe.arrayIndexScale(longArrayClass)) {
            throw new IllegalStateException("Unexpected long[] element size");
        }
        int sparseShift = CircularArrayBuffer.sparseShift;
        // With sparseShift 2, each index lands 1 << 5 = 32 bytes (four longs) from the next.
        elementShift = sparseShift + 3;
        // The leading padding of the buffer is folded into the base offset.
        arrayBaseOffset = unsafe.arrayBaseOffset(longArrayClass) + (32 << elementShift - sparseShift);
    }

    public PaddedLongRingBuffer(int capacity) {
        super(capacity);
        int slots = (int) (mask + 1L);
        paddedBuffer = new long[(slots << CircularArrayBuffer.sparseShift) + 64];
        for (long j = 0L; j < slots; j += 1L) {
            storeOrdered(paddedBuffer, calcElementOffset(j), j);
        }
    }

    public final long calcElementOffset(long e) {
        // Masking wraps the index: with mask 7, index 9 maps to slot 1.
        return arrayBaseOffset + ((e & mask) << elementShift);
    }

    public final void storeOrdered(long[] buffer, long e, long o) {
        UnsafeAccess.UNSAFE.putOrderedLong(buffer, e, o);
    }

    public final long loadVolatile(long[] buffer, long e) {
        return UnsafeAccess.UNSAFE.getLongVolatile(buffer, e);
    }
}
