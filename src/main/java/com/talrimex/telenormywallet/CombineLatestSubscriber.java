/*
 * Registers its six queues with the base class in the constructor, then takes one step on each
 * drain call. drain waits while any queue is empty, stops on a completion at any head, and
 * otherwise consumes the heads and passes their six values to onNext. One drain call emits at most
 * one set, so queues holding several items each need several drain calls.
 */
package com.talrimex.telenormywallet;

import rx.Notification;
import rx.functions.Action6;

/**
 * The active plan of six sources: once all six queues have a head, it consumes them and passes
 * the six values on; a completed head ends the plan instead.
 */
public final class CombineLatestSubscriber<T1, T2, T3, T4, T5, T6> extends AbstractSubscriber {
    public final NotificationQueue<T1> source1;
    public final NotificationQueue<T2> source2;
    public final NotificationQueue<T3> source3;
    public final NotificationQueue<T4> source4;
    public final NotificationQueue<T5> source5;
    public final NotificationQueue<T6> source6;
    public final Action6<T1, T2, T3, T4, T5, T6> onNext;
    public final CompleteAction onCompleted;

    public CombineLatestSubscriber(NotificationQueue<T1> source1, NotificationQueue<T2> source2, NotificationQueue<T3> source3,
            NotificationQueue<T4> source4, NotificationQueue<T5> source5, NotificationQueue<T6> source6,
            Action6<T1, T2, T3, T4, T5, T6> onNext, CompleteAction onCompleted) {
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
        this.source6 = source6;
        this.onNext = onNext;
        this.onCompleted = onCompleted;
        addSource(source1);
        addSource(source2);
        addSource(source3);
        addSource(source4);
        addSource(source5);
        addSource(source6);
    }

    @Override
    public void drain() {
        // Any empty queue means there is no full set yet; nothing is peeked or consumed, and the
        // queues are left unchanged.
        if (source1.getQueue().isEmpty() || source2.getQueue().isEmpty() || source3.getQueue().isEmpty()
                || source4.getQueue().isEmpty() || source5.getQueue().isEmpty() || source6.getQueue().isEmpty()) {
            return;
        }
        Notification<T1> n1 = source1.getQueue().peek();
        Notification<T2> n2 = source2.getQueue().peek();
        Notification<T3> n3 = source3.getQueue().peek();
        Notification<T4> n4 = source4.getQueue().peek();
        Notification<T5> n5 = source5.getQueue().peek();
        Notification<T6> n6 = source6.getQueue().peek();
        // A completion at any head wins, even when the other five hold values; nothing is
        // consumed, so those values stay queued.
        if (n1.isOnCompleted() || n2.isOnCompleted() || n3.isOnCompleted() || n4.isOnCompleted() || n5.isOnCompleted()
                || n6.isOnCompleted()) {
            onCompleted.call();
            return;
        }
        // The values were already read by peek into n1 to n6, so consuming the heads before onNext
        // does not lose them.
        consume();
        onNext.call(n1.getValue(), n2.getValue(), n3.getValue(), n4.getValue(), n5.getValue(), n6.getValue());
    }
}
