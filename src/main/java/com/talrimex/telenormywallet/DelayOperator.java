package com.talrimex.telenormywallet;

import java.util.concurrent.TimeUnit;

/**
 * Delays each item and the completion by the given time on the scheduler's worker.
 */
public final class DelayOperator<T> implements rx.c.b<T, T> {

    public final rx.d scheduler;
    public final long delay;
    public final TimeUnit unit;

    public DelayOperator(long delay, TimeUnit unit, rx.d scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public DownstreamSubscriber<? super T> call(final DownstreamSubscriber<? super T> t) {
        final rx.d.a worker = scheduler.a();
        // The worker is tied to the downstream subscription, so unsubscribing cancels pending
        // delayed actions.
        t.add(worker);
        return new DelaySubscriber(this, t, worker, t);
    }
}
