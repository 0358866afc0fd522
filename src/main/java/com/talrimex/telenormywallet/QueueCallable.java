package com.talrimex.telenormywallet;

import com.esotericsoftware.kryo.Kryo;

/**
 * An operation that TaskQueue.execute runs with a Kryo taken from the queue.
 */
public interface QueueCallable<T> {
    /**
     * The Kryo is lent by the queue for this call only.
     */
    T execute(Kryo kryo);
}
