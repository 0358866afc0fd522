/*
 * Reduces a source Observable into one mutable container per subscription. Each subscribe asks
 * seedFactory for a fresh seed, then the accumulator mutates that seed in place for every source
 * item. The DeferredScalarSubscriberSafe base hands the single result downstream. The seed is
 * stored up front as the value, so the seed is the result even when the source emits nothing.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.internal.operators.DeferredScalarSubscriberSafe;

public final class SeededScanOnSubscribe<T, R> implements Observable.OnSubscribe<R> {
    public final Action2<R, ? super T> accumulator;
    public final Observable<T> source;
    public final Func0<R> seedFactory;

    public SeededScanOnSubscribe(Observable<T> source, Func0<R> seedFactory, Action2<R, ? super T> accumulator) {
        this.source = source;
        this.seedFactory = seedFactory;
        this.accumulator = accumulator;
    }

    @Override
    public void call(Subscriber<? super R> downstreamSubscriber) {
        R seed;
        try {
            // A new seed for each subscription keeps subscribers from sharing one container. If
            // the factory fails, fatal errors are rethrown, others go to onError, and the source
            // is never subscribed.
            seed = this.seedFactory.call();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            downstreamSubscriber.onError(ex);
            return;
        }
        new SeededScanSubscriber<T, R>(downstreamSubscriber, seed, this.accumulator).subscribeTo(this.source);
    }

    public static final class SeededScanSubscriber<T, R> extends DeferredScalarSubscriberSafe<T, R> {
        public final Action2<R, ? super T> accumulator;

        public SeededScanSubscriber(Subscriber<? super R> downstreamSubscriber, R seed, Action2<R, ? super T> accumulator) {
            super(downstreamSubscriber);
            // hasValue is true from the start, so an empty source still yields the seed.
            this.value = seed;
            this.hasValue = true;
            this.accumulator = accumulator;
        }

        @Override
        public void onNext(T t) {
            // done guards against items that arrive after an error has ended this subscriber.
            if (!this.done) {
                try {
                    // The accumulator returns nothing, so it must mutate value in place; the
                    // reference never changes.
                    this.accumulator.call(this.value, t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // Unsubscribes before reporting so the upstream stops sending items.
                    unsubscribe();
                    onError(ex);
                }
            }
        }
    }
}
