package com.talrimex.telenormywallet;

import java.util.AbstractQueue;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * Base of the linked queues: holds the producer (tail) and consumer (head) nodes that
 * PaddedLinkedQueue reads.
 */
public abstract class LinkedQueueBase<E> extends AbstractQueue<E> {
    /**
     * Both nodes stay null until a subclass sets them. The getters are final, so subclasses cannot
     * change how the nodes are read.
     */
    protected LinkedQueueNode<E> producerNode;
    protected LinkedQueueNode<E> consumerNode;

    protected final LinkedQueueNode<E> getProducerNode() {
        return producerNode;
    }

    protected final LinkedQueueNode<E> getConsumerNode() {
        return consumerNode;
    }
}
