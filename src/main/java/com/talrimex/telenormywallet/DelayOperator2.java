package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Timestamped;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * Operator that holds back each item and emits it once a later event arrives at least the delay
 * after it. On completion, only items older than the delay are emitted.
 *
 * @param <T> the sequence type
 */
public class DelayOperator2<T> implements Observable.Operator<T, T> {

    public final long delayMillis;
    public final Scheduler scheduler;

    /**
     * Constructor to remember the delay time amount.
     *
     * @param delay the delay time
     * @param time  the time unit
     * @param scheduler the scheduler providing the current time
     */
    public DelayOperator2(long delay, TimeUnit time, Scheduler scheduler) {
        // Converted once; timestamps from the scheduler are compared against this millisecond
        // value.
        this.delayMillis = time.toMillis(delay);
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {

        return new Subscriber<T>(subscriber) {

            public Deque<Timestamped<T>> queue = new ArrayDeque<Timestamped<T>>();

            @Override
            public void onCompleted() {
                // Items not yet older than the delay are dropped on completion, not emitted.
                emitExpired(scheduler.now());
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Errors pass through at once, and queued items are never emitted.
                subscriber.onError(e);
            }

            @Override
            public void onNext(T t) {
                long currTime = scheduler.now();
                // Expired items go out before the new one is queued, keeping arrival order.
                emitExpired(currTime);
                queue.offerLast(new Timestamped<T>(currTime, t));
            }

            public final void emitExpired(long currTime) {
                // For example, delay 100 at time 1000 gives cut 900; timestamp 899 is emitted and
                // 900 stays.
                long cutTime = currTime - delayMillis;
                // The queue is in arrival order, so stopping at the first unexpired item assumes
                // timestamps never decrease.
                while (!queue.isEmpty()) {
                    Timestamped<T> expired = queue.getFirst();
                    if(expired.getTimestampMillis() >= cutTime) {
                        break;
                    } else {
                        queue.removeFirst();
                        subscriber.onNext(expired.getValue());
                    }
                }
            }
        };
    }
}
