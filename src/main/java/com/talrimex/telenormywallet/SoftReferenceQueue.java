package com.talrimex.telenormywallet;

import com.esotericsoftware.kryo.Kryo;
import java.lang.ref.SoftReference;
import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.Queue;

/**
 * Keeps idle Kryo instances in the given queue through soft references, so the garbage collector
 * may reclaim them under memory pressure; reclaimed ones are skipped when polling.
 */
public class SoftReferenceQueue extends AbstractQueue<Kryo> {
    public final Queue<SoftReference<Kryo>> delegate;

    @SuppressWarnings("unchecked")
    public SoftReferenceQueue(Queue<?> delegate) {
        // Unchecked: the queue must hold only SoftReference<Kryo>, or poll() fails with
        // ClassCastException.
        this.delegate = (Queue<SoftReference<Kryo>>) delegate;
    }

    @Override
    public boolean offer(Kryo kryo) {
        return delegate.offer(new SoftReference<>(kryo));
    }

    @Override
    public Kryo poll() {
        // Cleared references are dropped until a live instance is found; null means the queue held
        // nothing live.
        while (true) {
            SoftReference<Kryo> ref = delegate.poll();
            if (ref == null) {
                return null;
            }
            Kryo kryo = ref.get();
            if (kryo != null) {
                return kryo;
            }
        }
    }

    @Override
    public Kryo peek() {
        // peek() and iterator() are unsupported; callers may only offer and poll.
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        // Counts references, including cleared ones, so size() can be larger than the number of
        // instances poll() will return.
        return delegate.size();
    }

    @Override
    public Iterator<Kryo> iterator() {
        throw new UnsupportedOperationException();
    }
}
