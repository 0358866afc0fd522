/*
 * Single-producer, single-consumer queue built on AtomicReferenceArray rings that grows by
 * chaining. When the producer finds the ring full, it allocates a new array of the same length and
 * links it through the old array's extra last slot. It then writes JUMP where the element would
 * have gone, and the consumer follows that marker to keep reading in the new array. Producer
 * fields and consumer fields must each be used by one thread only. A null slot means free, and
 * indices are published with lazySet. Only offer, offerPair, poll, peek, size, isEmpty and clear
 * work; the other Queue methods throw UnsupportedOperationException.
 */
package com.talrimex.telenormywallet;

import rx.internal.util.unsafe.Pow2;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscRingQueue<T> implements Queue<T> {

    /**
     * Caps lookAhead; it is read once from a system property and defaults to 4096.
     */
    public static final int maxLookaheadStep;
    /**
     * Identity-compared marker telling the consumer that the element for this index lives in the
     * next linked array.
     */
    public static final Object JUMP;
    public int lookAhead;
    public AtomicReferenceArray<Object> producerBuffer;
    public int producerMask;
    public AtomicReferenceArray<Object> consumerBuffer;
    public int consumerMask;
    /**
     * Producer index below which slots are known free, so offer stores without reading the slot
     * first.
     */
    public long producerLimit;

    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;

    public SpscRingQueue(int capacity) {
        // Rounding to a power of two lets index & mask replace a modulo; capacity 10 becomes 16
        // slots with mask 15.
        int actualCapacity = Pow2.roundToPowerOfTwo(capacity);
        int mask = actualCapacity - 1;
        // one extra slot holds the link to the next buffer
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<Object>(actualCapacity + 1);
        this.producerBuffer = buffer;
        this.producerMask = mask;
        // For 16 slots this gives min(16 / 4, 4096) = 4.
        setLookAhead(actualCapacity);
        this.consumerBuffer = buffer;
        this.consumerMask = mask;
        // Starts two below capacity: with 16 slots the limit is 14, so offers at indices 0 to 13
        // take the fast path.
        this.producerLimit = actualCapacity - 2;

        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
    }

    public static int toIndex(int i) {
        return i;
    }

    public static int maskedIndex(long producerIndex, int mask) {
        return toIndex((int) (mask & producerIndex));
    }

    public static <E> Object elementAt(AtomicReferenceArray<Object> buffer, int index) {
        return buffer.get(index);
    }

    public static void setElement(AtomicReferenceArray<Object> buffer, int index, Object o) {
        buffer.lazySet(index, o);
    }

    @Override
    public boolean contains(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        // Re-reads the consumer index until it is unchanged around the producer read, so the
        // difference comes from a consistent pair.
        long after = readConsumerIndex();
        while (true) {
            final long before = after;
            final long currentProducerIndex = readProducerIndex();
            after = readConsumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E> E[] toArray(E[] t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) ;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T remove() {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean addAll(Collection<? extends T> ts) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T element() {
        throw new UnsupportedOperationException();
    }

    static {
        maxLookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
        JUMP = new Object();
    }

    public final void setLookAhead(int i) {
        lookAhead = Math.min(i / 4, maxLookaheadStep);
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    public final long getProducerIndex() {
        return producerIndex.get();
    }

    public final long readConsumerIndex() {
        return consumerIndex.get();
    }

    public final long readProducerIndex() {
        return producerIndex.get();
    }

    @Override
    public boolean isEmpty() {
        // Compares published indices only, so the answer can be briefly stale while the other
        // thread is updating.
        return (readProducerIndex() == readConsumerIndex());
    }

    @Override
    public Iterator<T> iterator() {
        throw new UnsupportedOperationException();
    }

    /**
     * Moves the consumer onto the linked array even for a peek. The same index and mask still
     * apply because the new array has the same length.
     */
    public final T peekViaNext(AtomicReferenceArray<Object> buffer, long consumerIndex, int mask) {
        consumerBuffer = buffer;
        int offset = maskedIndex(consumerIndex, mask);
        return (T) elementAt(buffer, offset);
    }

    /**
     * Called after reading JUMP: the element sits at the same offset in the new array, so it is
     * read there, cleared, and the consumer index advances.
     */
    public final T pollViaNext(AtomicReferenceArray<Object> buffer, long consumerIndex, int mask) {
        consumerBuffer = buffer;
        int offset = maskedIndex(consumerIndex, mask);
        Object e = elementAt(buffer, offset);
        if (e == null) {
            return null;
        }
        setElement(buffer, offset, null);
        setConsumerIndex(consumerIndex + 1);
        return (T) e;
    }

    public final AtomicReferenceArray<Object> nextArray(AtomicReferenceArray<Object> buffer) {
        // The link sits in the extra slot at length - 1, outside the masked range 0..mask, so it
        // never collides with an element.
        int nextBufferIndex = toIndex(buffer.length() - 1);
        AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) elementAt(buffer, nextBufferIndex);
        return nextBuffer;
    }

    public final void linkNextArray(AtomicReferenceArray<Object> buffer, AtomicReferenceArray<Object> nextBuffer) {
        int nextBufferIndex = toIndex(buffer.length() - 1);
        setElement(buffer, nextBufferIndex, nextBuffer);
    }

    /**
     * Writes v into the new array, then links it, then places JUMP in the old slot, and only then
     * advances the index. Once the consumer sees JUMP, both the link and the element are already
     * in place.
     */
    public final void resize(AtomicReferenceArray<Object> oldBuffer, long currProducerIndex, int offset, T v, long bufferCapacity) {
        int newBufferLength = oldBuffer.length();
        AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(newBufferLength);
        producerBuffer = newBuffer;

        // offer passes producerMask here; with mask 15 at index 30, the new limit is 30 + 15 - 1 =
        // 44.
        this.producerLimit = (currProducerIndex + bufferCapacity) - 1;

        setElement(newBuffer, offset, v);
        linkNextArray(oldBuffer, newBuffer);
        setElement(oldBuffer, offset, JUMP);
        setProducerIndex(currProducerIndex + 1);
    }

    public final void setConsumerIndex(long v) {
        // lazySet gives an ordered store without a full fence, which is enough because each index
        // has exactly one writer.
        consumerIndex.lazySet(v);
    }

    public final void setProducerIndex(long v) {
        producerIndex.lazySet(v);
    }

    public final boolean storeAndAdvance(AtomicReferenceArray<Object> producerBuffer, T v, long currProducerIndex, int offset) {
        // The element is written before the index, so a reader that sees the new index also finds
        // the element.
        setElement(producerBuffer, offset, v);
        setProducerIndex(currProducerIndex + 1);
        return true;
    }

    @Override
    public boolean offer(final T v) {
        AtomicReferenceArray<Object> producerBuffer = this.producerBuffer;
        long currProducerIndex = getProducerIndex();
        final int producerMask = this.producerMask;
        final int offset = SpscRingQueue.maskedIndex(currProducerIndex, producerMask);

        // Fast path: the slot is already known to be free, so no array read is needed.
        if (currProducerIndex < producerLimit) {
            return storeAndAdvance(producerBuffer, v, currProducerIndex, offset);
        }

        // Probes the slot lookAhead positions ahead. If it is empty, the limit jumps to just
        // before it so the next offers take the fast path. For example, index 14 with lookAhead 4
        // probes slot 18 & 15 = 2 and, if that slot is empty, sets the limit to 17.
        long lookAheadElementOffset = currProducerIndex + lookAhead;
        if (SpscRingQueue.elementAt(producerBuffer, SpscRingQueue.maskedIndex(lookAheadElementOffset, producerMask)) == null) {
            producerLimit = lookAheadElementOffset - 1;
            return storeAndAdvance(producerBuffer, v, currProducerIndex, offset);
        }

        long currPlusOneElementOffset = currProducerIndex + 1;
        // If the following slot is still empty, this store leaves a gap before the consumer, so
        // the store proceeds without moving the limit.
        if (SpscRingQueue.elementAt(producerBuffer, SpscRingQueue.maskedIndex(currPlusOneElementOffset, producerMask)) == null) {
            return storeAndAdvance(producerBuffer, v, currProducerIndex, offset);
        }

        // The ring is full, so the queue grows into a linked array instead of failing; offer
        // always returns true.
        resize(producerBuffer, currProducerIndex, offset, v, producerMask);
        return true;
    }

    @Override
    public T peek() {
        AtomicReferenceArray<Object> buffer = consumerBuffer;
        long currConsumerIndex = getConsumerIndex();
        int mask = consumerMask;
        final int offset = SpscRingQueue.maskedIndex(currConsumerIndex, mask);
        Object e = SpscRingQueue.elementAt(buffer, offset);
        // JUMP at the consumer slot means the element moved to the linked array.
        boolean isNextBuffer = e == JUMP;
        if (isNextBuffer) {
            return peekViaNext(nextArray(buffer), currConsumerIndex, mask);
        }
        return (T) e;
    }

    @Override
    public T poll() {
        AtomicReferenceArray<Object> buffer = consumerBuffer;
        long currConsumerIndex = getConsumerIndex();
        int mask = consumerMask;

        final int offset = SpscRingQueue.maskedIndex(currConsumerIndex, mask);
        Object e = SpscRingQueue.elementAt(buffer, offset);
        boolean isNextBuffer = e == JUMP;

        // null means nothing is available yet, JUMP means follow the link, and anything else is a
        // real element.
        if (e != null && !isNextBuffer) {
            // We now own this element. Let's null out so that we don't leak it
            SpscRingQueue.setElement(buffer, offset, null);
            setConsumerIndex(currConsumerIndex + 1);
            return (T) e;
        } else if (isNextBuffer) {
            return pollViaNext(nextArray(buffer), currConsumerIndex, mask);
        }
        return null;
    }

    @Override
    public boolean add(T t) {
        throw new UnsupportedOperationException();
    }

    /**
     * Stores two elements as one step. It checks the slot two ahead, writes y before x so a
     * consumer that sees x also sees y, then advances the index by two. For example, index 5 with
     * mask 15 probes slot 7 and writes slots 6 and then 5.
     */
    public boolean offerPair(T x, T y) {
        AtomicReferenceArray<Object> producerBuffer = this.producerBuffer;
        long p = readProducerIndex();
        int mask = this.producerMask;
        final long pDelta = 2;
        final long pIndex = p + pDelta;
        if (SpscRingQueue.elementAt(producerBuffer, SpscRingQueue.maskedIndex(pIndex, mask)) == null) {
            int offset = SpscRingQueue.maskedIndex(p, mask);
            SpscRingQueue.setElement(producerBuffer, offset + 1, y);
            SpscRingQueue.setElement(producerBuffer, offset, x);
            setProducerIndex(pIndex);
        } else {
            // Otherwise both elements go to a new linked array at the same offsets, and a JUMP in
            // x's old slot redirects the consumer.
            final int newLength = producerBuffer.length();
            AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(newLength);
            this.producerBuffer = newBuffer;
            int offset = SpscRingQueue.maskedIndex(p, mask);
            SpscRingQueue.setElement(newBuffer, offset + 1, y);
            SpscRingQueue.setElement(newBuffer, offset, x);

            linkNextArray(producerBuffer,newBuffer);
            SpscRingQueue.setElement(producerBuffer, offset, JUMP);
            setProducerIndex(pIndex);
        }
        return true;
    }
}
