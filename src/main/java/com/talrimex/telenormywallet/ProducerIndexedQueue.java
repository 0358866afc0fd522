/*
 * Adds a producer index to a fixed-capacity queue base. The index is read with volatile semantics
 * and advanced by compare-and-swap at a raw field offset.
 */
package com.talrimex.telenormywallet;

import rx.internal.util.unsafe.UnsafeAccess;

@CacheLinePadded
public abstract class ProducerIndexedQueue<E> extends FixedCapacityCounters<E> {
    /**
     * The offset is looked up once by field name when the class loads. Renaming producerIndex
     * without changing this string breaks the lookup.
     */
    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.addressOf(ProducerIndexedQueue.class, "producerIndex");

    public long paddingBefore;

    protected long producerIndex;

    public ProducerIndexedQueue(int capacity) {
        super(capacity);
    }

    public final long getProducerIndex() {
        return UnsafeAccess.UNSAFE.getLongVolatile(this, PRODUCER_INDEX_OFFSET);
    }

    public final boolean casProducerIndex(long expected, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX_OFFSET, expected, newValue);
    }
}
