/*
 * Abstract concurrent queue base that adds one volatile timestamp, so a value written by one
 * thread is visible to reads on other threads without locking.
 */
package com.talrimex.telenormywallet;

@CacheLinePadded
public abstract class PaddedQueue<E> extends ConcurrentQueueBase<E> {

    public volatile long lastTimestamp;

    public PaddedQueue(int initialCapacity) {
        super(initialCapacity);
    }

    public final long getLastTimestamp() {
        return lastTimestamp;
    }

    public final void setLastTimestamp(long ts) {

        lastTimestamp = ts;
    }
}
