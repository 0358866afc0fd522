/*
 * Combines five NotificationQueue sources. drain waits until every queue has a head. If any head
 * is a completion, it runs onComplete; otherwise it calls consume and passes the five peeked
 * values to zipFunction. The constructor registers all five queues with the base
 * AbstractSubscriber.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action5;

import rx.Notification;

public final class Zip5Subscriber<T1, T2, T3, T4, T5> extends AbstractSubscriber {

    public final Action5<T1, T2, T3, T4, T5> zipFunction;
    public final CompleteAction onComplete;
    public final NotificationQueue<T1> source1;
    public final NotificationQueue<T2> source2;
    public final NotificationQueue<T3> source3;
    public final NotificationQueue<T4> source4;
    public final NotificationQueue<T5> source5;

    public Zip5Subscriber(NotificationQueue<T1> source1, NotificationQueue<T2> source2, NotificationQueue<T3> source3, NotificationQueue<T4> source4, NotificationQueue<T5> source5, Action5<T1, T2, T3, T4, T5> zipFunction, CompleteAction onComplete) {
        this.zipFunction = zipFunction;
        this.onComplete = onComplete;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
        // The queues are registered in source order, after every field is set.
        addSource(source1);
        addSource(source2);
        addSource(source3);
        addSource(source4);
        addSource(source5);
    }

    @Override
    public void drain() {
        // Does nothing while any queue is empty. For example, queues holding 2, 1, 1, 1 and 0
        // items wait until the fifth receives one.
        if (source1.getQueue().isEmpty() ||
                source2.getQueue().isEmpty() ||
                source3.getQueue().isEmpty() ||
                source4.getQueue().isEmpty() ||
                source5.getQueue().isEmpty()) {
            return;
        }
        // The heads are only peeked here; consume() below removes them once all are values.
        Notification<T1> t1Notification = (Notification) source1.getQueue().peek();
        Notification<T2> t2Notification = (Notification) source2.getQueue().peek();
        Notification<T3> t3Notification = (Notification) source3.getQueue().peek();
        Notification<T4> t4Notification = (Notification) source4.getQueue().peek();
        Notification<T5> t5Notification = (Notification) source5.getQueue().peek();
        // If any head is a completion, onComplete runs instead of the zip function, even when the
        // other queues still hold values.
        if (t1Notification.isOnCompleted() ||
                t2Notification.isOnCompleted() ||
                t3Notification.isOnCompleted() ||
                t4Notification.isOnCompleted() ||
                t5Notification.isOnCompleted()) {
            // consume is not called on this path, so the completion heads stay in their queues.
            onComplete.call();
            return;
        }
        consume();
        // The notifications were captured before consume, so their values are still available to
        // pass on here.
        zipFunction.call(t1Notification.getValue(), t2Notification.getValue(), t3Notification.getValue(), t4Notification.getValue(), t5Notification.getValue());
    }

}
