/*
 * Adds a volatile consumer index to the buffer. The index can be read directly, or updated
 * atomically by compare-and-swap through Unsafe at the field's precomputed memory offset.
 */
package com.talrimex.telenormywallet;

import rx.internal.util.unsafe.UnsafeAccess;

@CacheLinePadded
public abstract class ConsumerIndexedQueue<E> extends LongStatsBuffer<E> {
	private volatile long consumerIndex;

	public ConsumerIndexedQueue(int capacity) {
		super (capacity);
	}

	public final long getConsumerIndex() {
		return consumerIndex;
	}

	public final boolean casConsumerIndex(long expected, long newValue) {
		return UnsafeAccess.UNSAFE.compareAndSwapLong(this, CONSUMER_INDEX_OFFSET, expected, newValue);
	}

	/**
	 * The offset is looked up by the field name "consumerIndex", so renaming the field breaks this
	 * lookup.
	 */
	public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.addressOf(ConsumerIndexedQueue.class, "consumerIndex");
}
