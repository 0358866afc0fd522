/*
 * Moves each upstream signal onto a worker of the given scheduler by wrapping the downstream in a
 * DelaySubscriber, which delays values and completion by the fixed time and unit held here.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

import java.util.concurrent.TimeUnit;

public final class DelayOperator<T> implements Observable.Operator<T, T> {

    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public DelayOperator(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> t) {
        final Scheduler.Worker worker = scheduler.createWorker();
        // With the worker in the downstream's subscriptions, unsubscribing downstream cancels
        // every action still waiting on that worker.
        t.add(worker);
        return new DelaySubscriber(this, t, worker, t);
    }
}
