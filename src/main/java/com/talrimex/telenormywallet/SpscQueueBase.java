package com.talrimex.telenormywallet;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.internal.util.unsafe.Pow2;

/**
 * Base of the array-backed queues: a power-of-two ring of atomic slots and the index arithmetic
 * over it. Subclasses keep the producer and consumer indexes.
 */
public abstract class SpscQueueBase<E> extends AbstractQueue<E> {
    public final AtomicReferenceArray<E> buffer;
    public final int mask;

    public SpscQueueBase(int capacity) {
        // Rounded up to a power of two so that index & mask wraps: capacity 10 gives 16 slots,
        // mask 15, and index 17 maps to slot 1.
        int actualCapacity = Pow2.roundToPowerOfTwo(capacity);
        this.mask = actualCapacity - 1;
        this.buffer = new AtomicReferenceArray<E>(actualCapacity);
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Keeps polling until poll() yields null and isEmpty() agrees.
        while (poll() != null || !isEmpty()) {
            // poll until empty
        }
    }

    public final int maskedOffset(long index, int mask) {
        // The int cast drops the high bits, which is harmless because mask keeps only low bits
        // anyway.
        return (int) index & mask;
    }

    public final int offsetOf(long index) {
        return (int) index & mask;
    }

    public final E loadElement(AtomicReferenceArray<E> buffer, int offset) {
        return buffer.get(offset);
    }

    public final E elementAt(int offset) {
        return buffer.get(offset);
    }

    public final void storeElement(AtomicReferenceArray<E> buffer, int offset, E value) {
        // lazySet is an ordered store that other threads may see later than a plain volatile set.
        buffer.lazySet(offset, value);
    }
}
