/*
 * RxJava 1 operator that wraps each element in a TimeInterval, together with the time elapsed
 * since the previous element or, for the first element, since subscription.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Records the time interval between consecutive elements in an observable
 * sequence.
 *
 * @param <T>
 *            the value type of the sequence
 */
public final class TimeIntervalOperator<T> implements Observable.Operator<TimeInterval<T>, T> {
    public final Scheduler scheduler;

    public TimeIntervalOperator(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super TimeInterval<T>> subscriber) {
        // Passing the downstream subscriber to the constructor chains the two subscriptions, so
        // unsubscribing downstream also unsubscribes this wrapper.
        return new Subscriber<T>(subscriber) {
            // Set when the operator is applied to a subscriber, so the first interval is measured
            // from subscription. For example, subscribing at 1000 with elements at 1250 and 1400
            // gives intervals of 250 and 150.
            public long lastTimestamp = scheduler.now();

            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T args) {
                // The time is read before emitting, so any time the downstream spends in onNext
                // counts toward the next interval.
                long nowTimestamp = scheduler.now();
                subscriber.onNext(new TimeInterval<T>(nowTimestamp - lastTimestamp, args));
                lastTimestamp = nowTimestamp;
            }

        };
    }

}
