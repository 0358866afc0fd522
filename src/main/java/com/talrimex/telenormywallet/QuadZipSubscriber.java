package com.talrimex.telenormywallet;

import rx.Notification;

public final class QuadZipSubscriber<T1, T2, T3, T4> extends AbstractSubscriber {
    public final QuadCallback<T1, T2, T3, T4> combiner;
    public final CompleteAction onComplete;
    public final NotificationQueue<T1> source1;
    public final NotificationQueue<T2> source2;
    public final NotificationQueue<T3> source3;
    public final NotificationQueue<T4> source4;

    public QuadZipSubscriber(NotificationQueue<T1> queue1, NotificationQueue<T2> queue2, NotificationQueue<T3> queue3,
                      NotificationQueue<T4> queue4, QuadCallback<T1, T2, T3, T4> combiner, CompleteAction onComplete) {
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
    public void tryEmit() {
        // Emits only once all four queues hold at least one notification. Otherwise it waits for
        // the next call.
        if (this.source1.queue().isEmpty() || this.source2.queue().isEmpty() || this.source3.queue().isEmpty() || this.source4.queue().isEmpty()) {
            return;
        }
        // The heads are only peeked here. Nothing leaves a queue until consume() runs.
        final Notification<T1> notification1 = this.source1.queue().peek();
        final Notification<T2> notification2 = this.source2.queue().peek();
        final Notification<T3> notification3 = this.source3.queue().peek();
        final Notification<T4> notification4 = this.source4.queue().peek();

        // If k() holds for any head, onComplete runs instead of the combiner and nothing is
        // consumed, even when other queues still hold items.
        final boolean anyCompleted = notification1.k() || notification2.k() || notification3.k() || notification4.k();
        if (anyCompleted) {
            onComplete.call();
            return;
        }
        // consume() runs before the combiner, so the queues are advanced even if the callback
        // throws.
        this.consume();
        combiner.call(notification1.h(), notification2.h(), notification3.h(), notification4.h());
    }
}
