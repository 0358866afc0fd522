/*
 * Zips four notification queues. Each drain call looks at the heads of all four queues and, once
 * every queue has one, either runs the completion action or hands one value from each queue to the
 * four-argument combiner. The constructor registers the queues with the base subscriber through
 * addSource, in order from one to four.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action4;

import rx.Notification;

public final class QuadZipSubscriber<T1, T2, T3, T4> extends AbstractSubscriber {
    public final Action4<T1, T2, T3, T4> combiner;
    public final CompleteAction onComplete;
    public final NotificationQueue<T1> source1;
    public final NotificationQueue<T2> source2;
    public final NotificationQueue<T3> source3;
    public final NotificationQueue<T4> source4;

    public QuadZipSubscriber(NotificationQueue<T1> queue1, NotificationQueue<T2> queue2, NotificationQueue<T3> queue3,
                      NotificationQueue<T4> queue4, Action4<T1, T2, T3, T4> combiner, CompleteAction onComplete) {
        this.combiner = combiner;
        this.onComplete = onComplete;
        this.source1 = queue1;
        this.source2 = queue2;
        this.source3 = queue3;
        this.source4 = queue4;

        addSource(queue1);
        addSource(queue2);
        addSource(queue3);
        addSource(queue4);
    }

    @Override
    public void drain() {
        // Nothing happens until all four queues hold at least one notification, so a fast source
        // waits for the slowest one.
        if (this.source1.getQueue().isEmpty() || this.source2.getQueue().isEmpty() || this.source3.getQueue().isEmpty() || this.source4.getQueue().isEmpty()) {
            return;
        }
        final Notification<T1> notification1 = this.source1.getQueue().peek();
        final Notification<T2> notification2 = this.source2.getQueue().peek();
        final Notification<T3> notification3 = this.source3.getQueue().peek();
        final Notification<T4> notification4 = this.source4.getQueue().peek();

        // If any head is a completion, onComplete runs instead of the combiner and nothing is
        // consumed, even when other queues still hold items.
        final boolean anyCompleted = notification1.isOnCompleted() || notification2.isOnCompleted() || notification3.isOnCompleted() || notification4.isOnCompleted();
        if (anyCompleted) {
            onComplete.call();
            return;
        }
        // The heads were read with peek, so the values passed to the combiner are the ones held in
        // notification1 to notification4. One drain call handles at most one set of values.
        this.consume();
        combiner.call(notification1.getValue(), notification2.getValue(), notification3.getValue(), notification4.getValue());
    }
}
