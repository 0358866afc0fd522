/*
 * A join plan that combines one value from each of seven sources with a Func7 and emits the result
 * to the subscriber. On activation it gets a NotificationQueue for each source from the shared
 * queue map and builds one CombiningSubscriber over all seven. That subscriber is registered with
 * every queue. When it completes, it is removed from all seven queues and reported through
 * onUnsubscribed.
 */
package com.talrimex.telenormywallet;

import rx.Observer;
import rx.joins.ActivePlan0;
import rx.joins.JoinObserver;
import rx.joins.Plan0;
import rx.functions.Action1;
import rx.functions.Func7;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class CombinedSevenSourceOperator<T1,T2,T3,T4,T5,T6,T7, R> extends Plan0<R> {

    public final SevenSourceCombiner<T1, T2, T3, T4, T5, T6, T7> sources;
    public final Func7<T1, T2, T3, T4, T5, T6, T7, R> combiner;

    public CombinedSevenSourceOperator(SevenSourceCombiner<T1, T2, T3, T4, T5, T6, T7> sources, Func7<T1, T2, T3, T4, T5, T6, T7, R> combiner) {
        this.sources = sources;
        this.combiner = combiner;
    }

    @Override
    public AbstractSubscriber activate(final Map<Object, JoinObserver> queues, final Observer<R> subscriber,
                                final Action1<ActivePlan0> onUnsubscribed) {
        // Source errors are forwarded to the subscriber's onError.
        final Action1 sourceScheduler = Plan0.onErrorFrom(subscriber);
        final NotificationQueue source1 = NotificationQueue.sourceFor(queues, sources.source1(), sourceScheduler);
        final NotificationQueue source2 = NotificationQueue.sourceFor(queues, sources.source2(), sourceScheduler);
        final NotificationQueue source3 = NotificationQueue.sourceFor(queues, sources.source3(), sourceScheduler);
        final NotificationQueue source4 = NotificationQueue.sourceFor(queues, sources.source4(), sourceScheduler);
        final NotificationQueue source5 = NotificationQueue.sourceFor(queues, sources.source5(), sourceScheduler);
        final NotificationQueue source6 = NotificationQueue.sourceFor(queues, sources.source6(), sourceScheduler);
        final NotificationQueue source7 = NotificationQueue.sourceFor(queues, sources.source7(), sourceScheduler);
        // The completion action is created before the subscriber it must unregister exists, so it
        // reads that subscriber through this reference.
        final AtomicReference<AbstractSubscriber> reference = new AtomicReference<AbstractSubscriber>();
        CombiningSubscriber mergeSubscriber =
                new CombiningSubscriber<>(
                        source1, source2, source3, source4, source5, source6, source7, new Action7<T1, T2, T3, T4, T5, T6, T7>() {
                    @Override
                    public void invoke(final T1 value1, final T2 value2, final T3 value3, final T4 value4,
                                       final T5 value5, final T6 value6, final T7 value7) {
                        R value;
                        try {
                            // An exception in the combiner goes to onError, and no value is
                            // emitted for that set of seven.
                            value = combiner.call(value1, value2, value3, value4, value5, value6, value7);
                        } catch (Throwable e) {
                            subscriber.onError(e);
                            return;
                        }
                        // onNext is outside the try, so an exception thrown by the subscriber is
                        // not reported as a combiner error.
                        subscriber.onNext(value);
                    }

                }, new CompleteAction() {

                    @Override
                    public void call() {
                        final AbstractSubscriber mergeSubscriber = reference.get();
                        source1.removeSubscriber(mergeSubscriber);
                        source2.removeSubscriber(mergeSubscriber);
                        source3.removeSubscriber(mergeSubscriber);
                        source4.removeSubscriber(mergeSubscriber);
                        source5.removeSubscriber(mergeSubscriber);
                        source6.removeSubscriber(mergeSubscriber);
                        source7.removeSubscriber(mergeSubscriber);
                        onUnsubscribed.call(mergeSubscriber);
                    }
                });
        // Set before any queue can deliver to the subscriber, so the completion action never reads
        // null.
        reference.set(mergeSubscriber);
        source1.addSubscriber(mergeSubscriber);
        source2.addSubscriber(mergeSubscriber);
        source3.addSubscriber(mergeSubscriber);
        source4.addSubscriber(mergeSubscriber);
        source5.addSubscriber(mergeSubscriber);
        source6.addSubscriber(mergeSubscriber);
        source7.addSubscriber(mergeSubscriber);
        return mergeSubscriber;
    }
}
