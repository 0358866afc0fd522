package com.talrimex.telenormywallet;

/**
 * The padding field before producerIndex keeps it off the cache line of fields laid out earlier.
 */
@CacheLinePadded
public abstract class ProducerIndexedQueue<E> extends BaseQueue<E> {
    /**
     * Raw field offset used for unsafe ordered or atomic access to producerIndex; renaming that
     * field breaks this lookup.
     */
    public static final long PRODUCER_INDEX_OFFSET = UnsafeFields.objectFieldOffset(ProducerIndexedQueue.class, "producerIndex");

    public long paddingBefore;

    protected long producerIndex;

    public ProducerIndexedQueue(int capacity) {
        super(capacity);
    }
}
