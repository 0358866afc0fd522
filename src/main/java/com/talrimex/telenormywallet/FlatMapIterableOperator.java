package com.talrimex.telenormywallet;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;

/**
 * For each upstream item, emits one inner Observable whose values are resultSelector(item,
 * innerValue). The inner Observables are passed downstream unmerged.
 */
public final class FlatMapIterableOperator<T, U, R> implements Observable.Operator<Observable<? extends R>, T> {
    public final Mapper<? super T, ? extends Observable<? extends U>> collectionSelector;
    public final PairPredicate<? super T, ? super U, ? extends R> resultSelector;

    public FlatMapIterableOperator(Mapper<? super T, ? extends Observable<? extends U>> collectionSelector,
                                   PairPredicate<? super T, ? super U, ? extends R> resultSelector) {
        this.collectionSelector = collectionSelector;
        this.resultSelector = resultSelector;
    }

    /**
     * Adapts a selector that returns an Iterable to the Observable-returning form this operator
     * takes.
     */
    public static <T, U> Mapper<T, Observable<U>> iterableToObservableSelector(final Mapper<? super T, ? extends Iterable<? extends U>> iterableSelector) {
        return new Mapper<T, Observable<U>>() {
            @Override
            public Observable<U> call(T t) {
                return Observable.u2(iterableSelector.call(t));
            }
        };
    }

    @Override
    public DownstreamSubscriber<? super T> call(DownstreamSubscriber<? super Observable<? extends R>> o) {
        InnerSubscriber<T, U, R> inner = new InnerSubscriber<T, U, R>(o, collectionSelector, resultSelector);
        o.add(inner);
        return inner;
    }

    public static final class InnerSubscriber<T, U, R> extends DownstreamSubscriber<T> {
        public final DownstreamSubscriber<? super Observable<? extends R>> downstream;
        public final Mapper<? super T, ? extends Observable<? extends U>> collectionSelector;
        public final PairPredicate<? super T, ? super U, ? extends R> resultSelector;
        public boolean done;

        public InnerSubscriber(DownstreamSubscriber<? super Observable<? extends R>> downstream,
                               Mapper<? super T, ? extends Observable<? extends U>> collectionSelector,
                               PairPredicate<? super T, ? super U, ? extends R> resultSelector) {
            this.downstream = downstream;
            this.collectionSelector = collectionSelector;
            this.resultSelector = resultSelector;
        }

        @Override
        public void onNext(T t) {
            Observable<? extends U> observable;

            // On a selector failure the item is dropped and upstream is unsubscribed. The error
            // goes downstream with the item attached as its last cause.
            try {
                observable = collectionSelector.call(t);
            } catch (Throwable e) {
                ErrorReporter.log(e);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(e, t));
                return;
            }

            downstream.onNext(observable.c3(new PairedSelector<T, U, R>(t, resultSelector)));
        }

        @Override
        public void onError(Throwable e) {
            // done limits downstream to one onError, and later errors go to ErrorHandler2.
            if (done) {
                ErrorHandler2.report(e);
            } else {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            // After an error has gone downstream, completion is suppressed.
            if (done) {
                return;
            }
            downstream.onCompleted();
        }

        @Override
        public void setProducer(ProducerHandle p) {
            // The producer is handed to downstream unchanged, so demand counts emitted
            // Observables, one per upstream item.
            downstream.setProducer(p);
        }
    }

    /**
     * Binds one upstream item so every inner value is paired with the item that produced it.
     */
    public static final class PairedSelector<T, U, R> implements Mapper<U, R> {
        public final T t;
        public final PairPredicate<? super T, ? super U, ? extends R> resultSelector;

        public PairedSelector(T t, PairPredicate<? super T, ? super U, ? extends R> resultSelector) {
            this.t = t;
            this.resultSelector = resultSelector;
        }

        @Override
        public R call(U u) {
            return resultSelector.apply(t, u);
        }
    }
}
