/*
 * Bounded lock-free queue for many producers and consumers. Each slot pairs an element with a
 * sequence number in paddedBuffer, and threads claim positions by CAS on the producer or consumer
 * index. The slot for position i is free when its sequence is i, holds data at i + 1, and reopens
 * at i + capacity. Nulls are rejected, so a null slot means empty or not yet stored.
 */
package com.talrimex.telenormywallet;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

@CacheLinePadded
public class BoundedMpmcQueue<E> extends ConsumerIndexedQueue<E> {
    public long p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15;

    /** The elements, one slot per sequence slot. */
    public final AtomicReferenceArray<E> elements = new AtomicReferenceArray<E>((int) (mask + 1));

    public BoundedMpmcQueue(final int capacity) {
        super(Math.max(2, capacity));
    }

    @Override
    public boolean isEmpty() {
        return getConsumerIndex() == getProducerIndex();
    }

    /**
     * {@inheritDoc} <br>
     *
     * IMPLEMENTATION NOTES:<br>
     * Lock free offer using a single CAS. As class name suggests access is permitted to many threads
     * concurrently.
     */
    @Override
    public boolean offer(final E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final long mask = this.mask;
        final long capacity = mask + 1;
        final long[] sBuffer = paddedBuffer;

        long pIndex;
        long seqOffset;
        long seq;
        long cIndexCache = Long.MAX_VALUE;
        do {
            pIndex = getProducerIndex();
            seqOffset = calcElementOffset(pIndex);
            seq = loadVolatile(sBuffer, seqOffset);

            // Example with capacity 4: a producer at position 5 uses slot 1 and needs sequence 5
            // (delta 0). The consumer's release of position 1 wrote 1 + 4 = 5.
            final long delta = seq - pIndex;
            if (delta == 0) {
                if (casProducerIndex(pIndex, pIndex + 1)) {
                    break;
                }
                // failed to increment, another producer re-use this slot
            } else {
                // A negative delta means the slot from the previous lap is not yet released. Full
                // is reported when pIndex - capacity is at most the consumer index, which is
                // re-read unless the cached copy already exceeds it.
                if (delta < 0) {
                    final long size = pIndex - capacity;
                    if (size <= cIndexCache) {
                        cIndexCache = getConsumerIndex();
                        if (size <= cIndexCache) {
                            return false; // FULL :(
                        }
                    }
                }
                // else seq > producerIndex, another producer has published so try again
            }
        } while (true);

        storeElement(pIndex, e);
        // The element is stored before the sequence becomes pIndex + 1, so a consumer that sees
        // the new sequence also sees the element.
        storeOrdered(sBuffer, seqOffset, pIndex + 1);

        return true;
    }

    @Override
    public E peek() {
        long cIndex;
        E e;
        do {
            cIndex = getConsumerIndex();
            e = loadElement(cIndex);
            if (null != e) break;
        } while (cIndex != getProducerIndex());
        return e;
    }

    @Override
    public E poll() {
        long cIndex;
        long seqOffset;
        long seq;
        long pIndexCache = -1;
        final long[] sBuffer = paddedBuffer;
        final long mask = this.mask;
        do {
            cIndex = getConsumerIndex();
            seqOffset = calcElementOffset(cIndex);
            seq = loadVolatile(sBuffer, seqOffset);

            // Delta 0 means the slot is published. Negative means not yet published, and null is
            // returned only once the producer index equals cIndex. Positive means another consumer
            // took it, so the loop retries.
            final long delta = seq - (cIndex + 1);
            if (delta == 0) {
                if (casConsumerIndex(cIndex, cIndex + 1)) {
                    break;
                }
            } else if (delta < 0) {
                if (cIndex >= pIndexCache) {
                    pIndexCache = getProducerIndex();
                    if (cIndex == pIndexCache) {
                        return null;
                    }
                }
            }
        } while (true);

        final E e = loadElement(cIndex);
        storeElement(cIndex, null);
        // The slot is cleared before its sequence reopens at cIndex + capacity, so the next-lap
        // producer's element is not overwritten by this null.
        storeOrdered(sBuffer, seqOffset, cIndex + mask + 1);
        return e;
    }

    @Override
    public int size() {
        long consumerIndexBefore;
        long consumerIndexAfter = getConsumerIndex();
        long producerIndex;
        do {
            consumerIndexBefore = consumerIndexAfter;
            producerIndex = getProducerIndex();
            consumerIndexAfter = getConsumerIndex();
        } while(consumerIndexAfter != consumerIndexBefore);
        return (int)(producerIndex - consumerIndexAfter);
    }

    public final void storeElement(long index, E e) {
        // index & mask maps a position to its slot; with mask 7, position 13 goes to slot 5.
        elements.lazySet((int) (index & mask), e);
    }

    public final E loadElement(long index) {
        return elements.get((int) (index & mask));
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
