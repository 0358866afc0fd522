/*
 * Bounded ring-buffer queue for one producer thread and one consumer thread, built on the array
 * and masking helpers of SpscQueueBase. Each side advances its own AtomicLong index, and a null
 * slot means free, so offer and poll meet only through slot contents and lazily published indexes.
 * On most calls, offer avoids reading the slot it writes: it checks a slot further ahead and
 * remembers how far it knows the buffer is free.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SingleProducerQueue<E> extends SpscQueueBase<E> {

    public static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    /**
     * Producer index below which slots are known to be free, so offers skip the look-ahead check.
     */
    public long producerLookAhead;

    /**
     * @param size the capacity of this queue
     */
    public SingleProducerQueue(int size) {
        super(size);
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // With size 16 the step is 4. A size below 4 gives 0, so the look-ahead then probes the
        // very slot about to be written; the system property caps the step at 4096 by default.
        lookAheadStep = Math.min(size / 4, LOOKAHEAD_STEP);
    }

    @Override
    public boolean isEmpty() {
        return getProducerIndex() == getConsumerIndex();
    }

    @Override
    public int size() {
        long startConsumerIndex;
        long endProducerIndex;
        long endConsumerIndex = getConsumerIndex();
        // Re-reads until the consumer index is unchanged across the producer read, so the
        // difference comes from one consistent pair.
        do {
            startConsumerIndex = endConsumerIndex;
            endProducerIndex = getProducerIndex();
            endConsumerIndex = getConsumerIndex();
        } while (startConsumerIndex != endConsumerIndex);
        return (int) (endProducerIndex - endConsumerIndex);
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    public final void setConsumerIndex(long index) {
        consumerIndex.lazySet(index);
    }

    public final long getProducerIndex() {
        return producerIndex.get();
    }

    public final void setProducerIndex(long index) {
        producerIndex.lazySet(index);
    }

    @Override
    public boolean offer(E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        long currProducerIndex;
        final AtomicReferenceArray<E> local = this.buffer;
        final int mask = this.mask;
        currProducerIndex = producerIndex.get();
        int index = maskedOffset(currProducerIndex, mask);
        // With capacity 16 and step 4, an offer at index 0 checks slot 4. If that slot is empty,
        // producerLookAhead becomes 4 and offers at indexes 1 to 3 skip every check, since the
        // consumer frees slots in order.
        if (currProducerIndex >= this.producerLookAhead) {
            long lookAheadElementIndex = currProducerIndex + lookAheadStep;
            if (null == loadElement(local, maskedOffset(lookAheadElementIndex, mask))) {
                producerLookAhead = lookAheadElementIndex;
            } else {
                // The slot ahead is taken, so only this slot decides; a non-null value here means
                // the queue is full.
                if (null != loadElement(local, index)) {
                    return false;
                }
            }
        }
        storeElement(local, index, e);
        // increment producer index only if set slot is visible to all threads
        setProducerIndex(currProducerIndex + 1L);
        return true;
    }

    @Override
    public E poll() {
        final AtomicReferenceArray<E> local = this.buffer;
        final long currConsumerIndex;
        final int consumerIndex;
        currConsumerIndex = this.consumerIndex.get();
        consumerIndex = offsetOf(currConsumerIndex);
        final E e = loadElement(local, consumerIndex);
        // A null slot means the producer has not stored anything here yet, so the queue reads as
        // empty.
        if (null == e) {
            return null;
        }
        storeElement(local, consumerIndex, null);
        // increment consumer index only when result slot has been nulled
        setConsumerIndex(currConsumerIndex + 1);
        return e;
    }

    @Override
    public E peek() {
        return elementAt(offsetOf(consumerIndex.get()));
    }
}
