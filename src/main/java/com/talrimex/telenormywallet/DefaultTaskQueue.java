package com.talrimex.telenormywallet;

import com.esotericsoftware.kryo.Kryo;
import java.util.Queue;

/**
 * A TaskQueue over a queue of idle Kryo instances; the factory makes one when none is idle.
 */
public class DefaultTaskQueue implements TaskQueue {
    public final ObjectFactory factory;
    public final Queue<Kryo> queue;

    public DefaultTaskQueue(ObjectFactory factory, Queue<Kryo> queue) {
        this.factory = factory;
        this.queue = queue;
    }

    @Override
    public void enqueue(Kryo kryo) {
        queue.offer(kryo);
    }

    @Override
    public Kryo dequeue() {
        Kryo kryo = queue.poll();
        // An empty queue means every instance is in use, so the pool grows to peak concurrency.
        return kryo != null ? kryo : factory.create();
    }

    @Override
    public <T> T execute(QueueCallable<T> operation) {
        Kryo kryo = dequeue();
        try {
            return operation.execute(kryo);
        } finally {
            // Returned even when the operation throws, so no instance leaks from the pool.
            enqueue(kryo);
        }
    }
}
