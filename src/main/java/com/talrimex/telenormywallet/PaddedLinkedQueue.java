/*
 * Abstract base for a linked queue that reads its state through the consumer and producer nodes
 * held by LinkedQueueBase. Emptiness is a comparison of the two nodes, size walks the links from
 * consumer to producer, and iteration is refused.
 */
package com.talrimex.telenormywallet;

import java.util.Iterator;

import rx.internal.util.atomic.LinkedQueueNode;

@CacheLinePadded
public abstract class PaddedLinkedQueue<E> extends LinkedQueueBase<E> {
    /**
     * Sixteen long fields that the shown code never reads; together they add 128 bytes to every
     * instance.
     */
    public long padding1, padding2, padding3, padding4, padding5, padding6, padding7, padding8, padding9, padding10;
    public long padding11, padding12, padding13, padding14, padding15, padding16;


    @Override
    public final boolean isEmpty() {
        // Empty when the consumer and producer refer to the same node. Under concurrent use the
        // answer is only a snapshot.
        return getConsumerNode() == getProducerNode();
    }

    @Override
    public final int size() {
        int count = 0;
        LinkedQueueNode t = getConsumerNode();
        LinkedQueueNode<E> n = getProducerNode();
        // Stopping at Integer.MAX_VALUE keeps the count from overflowing. For example, with
        // consumer to A to B, where B is the producer, the loop takes two steps and returns 2.
        while (t != n && count < Integer.MAX_VALUE) // check for
        // integer
        // overflow
        {
            LinkedQueueNode next;

            next = t.lvNext();
            // the next node may not be linked yet; spin until it is.
            if (next == null) {
                continue;
            }
            count++;
            t = next;
        }
        return count;
    }

    @Override
    public final Iterator<E> iterator() {
        // Always throws, so for-each loops and any other iterator-based use of the queue fail.
        throw new UnsupportedOperationException();
    }
}
