package com.talrimex.telenormywallet;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Combines the latest values of seven sources into one result stream, using the shared source
 * state kept by the base class.
 */
public final class CombinedSevenSourceOperator<T1,T2,T3,T4,T5,T6,T7, R> extends CombineLatestBase<R> {

    public final SevenSourceCombiner<T1, T2, T3, T4, T5, T6, T7> sources;
    public final CombinerFunction7<T1, T2, T3, T4, T5, T6, T7, R> combiner;

    public CombinedSevenSourceOperator(SevenSourceCombiner<T1, T2, T3, T4, T5, T6, T7> sources, CombinerFunction7<T1, T2, T3, T4, T5, T6, T7, R> combiner) {
        this.sources = sources;
        this.combiner = combiner;
    }

    @Override
    public AbstractSubscriber createSubscriber(final Map<Object, SourceState> queues, final ResultObserver<R> subscriber,
                                final ItemCallback<AbstractSubscriber> onUnsubscribed) {
        // All seven sources share one scheduling callback derived from the downstream observer.
        final ItemCallback sourceScheduler = CombineLatestBase.callbackFor(subscriber);
        final SubscribableSource source1 = CombineLatestBase.obtainSource(queues, sources.source1(), sourceScheduler);
        final SubscribableSource source2 = CombineLatestBase.obtainSource(queues, sources.source2(), sourceScheduler);
        final SubscribableSource source3 = CombineLatestBase.obtainSource(queues, sources.source3(), sourceScheduler);
        final SubscribableSource source4 = CombineLatestBase.obtainSource(queues, sources.source4(), sourceScheduler);
        final SubscribableSource source5 = CombineLatestBase.obtainSource(queues, sources.source5(), sourceScheduler);
        final SubscribableSource source6 = CombineLatestBase.obtainSource(queues, sources.source6(), sourceScheduler);
        final SubscribableSource source7 = CombineLatestBase.obtainSource(queues, sources.source7(), sourceScheduler);
        // The completion action needs the subscriber that is built in this same expression, so it
        // reads it through this holder, which is filled in just after construction.
        final AtomicReference<AbstractSubscriber> reference = new AtomicReference<AbstractSubscriber>();
        CombiningSubscriber mergeSubscriber =
                new CombiningSubscriber<>(
                        source1, source2, source3, source4, source5, source6, source7, new Action7<T1, T2, T3, T4, T5, T6, T7>() {
                    @Override
                    public void invoke(final T1 value1, final T2 value2, final T3 value3, final T4 value4,
                                       final T5 value5, final T6 value6, final T7 value7) {
                        R value;
                        // A throwing combiner goes to onError and that combination is dropped; the
                        // exception never reaches the sources.
                        try {
                            value = combiner.apply(value1, value2, value3, value4, value5, value6, value7);
                        } catch (Throwable e) {
                            subscriber.onError(e);
                            return;
                        }
                        subscriber.onNext(value);
                    }

                }, new CompleteAction() {

                    @Override
                    public void call() {
                        // This reads the holder, which is set before any source is subscribed, so
                        // the value is in place once the sources can emit.
                        final AbstractSubscriber mergeSubscriber = reference.get();
                        source1.unsubscribe(mergeSubscriber);
                        source2.unsubscribe(mergeSubscriber);
                        source3.unsubscribe(mergeSubscriber);
                        source4.unsubscribe(mergeSubscriber);
                        source5.unsubscribe(mergeSubscriber);
                        source6.unsubscribe(mergeSubscriber);
                        source7.unsubscribe(mergeSubscriber);
                        // The owner is told only after all seven sources have dropped this
                        // subscriber.
                        onUnsubscribed.call(mergeSubscriber);
                    }
                });
        // This must come before the subscribe calls below, or a source that completes during
        // subscription would reach the completion action with a null subscriber.
        reference.set(mergeSubscriber);
        source1.subscribe(mergeSubscriber);
        source2.subscribe(mergeSubscriber);
        source3.subscribe(mergeSubscriber);
        source4.subscribe(mergeSubscriber);
        source5.subscribe(mergeSubscriber);
        source6.subscribe(mergeSubscriber);
        source7.subscribe(mergeSubscriber);
        return mergeSubscriber;
    }
}
