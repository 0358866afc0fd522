/*
 * Maps each upstream item to an inner Observable through collectionSelector and emits that inner
 * Observable downstream, with each of its values combined with the item by resultSelector. The
 * emitted Observables are not subscribed or merged here, so the downstream subscriber receives a
 * stream of Observables. iterableToObservableSelector adapts a selector that returns an Iterable
 * into one that returns an Observable, using Observable.from.
 */
package com.talrimex.telenormywallet;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.plugins.RxJavaHooks;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;

public final class FlatMapIterableOperator<T, U, R> implements Observable.Operator<Observable<? extends R>, T> {
    public final Func1<? super T, ? extends Observable<? extends U>> collectionSelector;
    public final Func2<? super T, ? super U, ? extends R> resultSelector;

    public FlatMapIterableOperator(Func1<? super T, ? extends Observable<? extends U>> collectionSelector,
                                   Func2<? super T, ? super U, ? extends R> resultSelector) {
        this.collectionSelector = collectionSelector;
        this.resultSelector = resultSelector;
    }

    public static <T, U> Func1<T, Observable<U>> iterableToObservableSelector(final Func1<? super T, ? extends Iterable<? extends U>> iterableSelector) {
        return new Func1<T, Observable<U>>() {
            @Override
            public Observable<U> call(T t) {
                return Observable.from(iterableSelector.call(t));
            }
        };
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Observable<? extends R>> o) {
        // Adding inner to the downstream subscriber links their subscriptions, so when downstream
        // unsubscribes, the inner subscriber is unsubscribed too.
        InnerSubscriber<T, U, R> inner = new InnerSubscriber<T, U, R>(o, collectionSelector, resultSelector);
        o.add(inner);
        return inner;
    }

    public static final class InnerSubscriber<T, U, R> extends Subscriber<T> {
        public final Subscriber<? super Observable<? extends R>> downstream;
        public final Func1<? super T, ? extends Observable<? extends U>> collectionSelector;
        public final Func2<? super T, ? super U, ? extends R> resultSelector;
        /**
         * Set once the first error has been forwarded. onCompleted checks it so that completion is
         * not sent after an error.
         */
        public boolean done;

        public InnerSubscriber(Subscriber<? super Observable<? extends R>> downstream,
                               Func1<? super T, ? extends Observable<? extends U>> collectionSelector,
                               Func2<? super T, ? super U, ? extends R> resultSelector) {
            this.downstream = downstream;
            this.collectionSelector = collectionSelector;
            this.resultSelector = resultSelector;
        }

        @Override
        public void onNext(T t) {
            Observable<? extends U> observable;

            // A throwing selector stops the stream. Fatal errors are rethrown by throwIfFatal, and
            // others unsubscribe from upstream and reach onError with the offending item attached
            // as the last cause.
            try {
                observable = collectionSelector.call(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(e, t));
                return;
            }

            // The mapping is lazy: resultSelector runs only when the emitted Observable is
            // subscribed, once for each inner value, paired with this item.
            downstream.onNext(observable.map(new PairedSelector<T, U, R>(t, resultSelector)));
        }

        @Override
        public void onError(Throwable e) {
            // done limits downstream to one onError, and later errors go to RxJavaHooks.onError.
            if (done) {
                RxJavaHooks.onError(e);
            } else {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            if (done) {
                return;
            }
            downstream.onCompleted();
        }

        /**
         * Passes the upstream producer straight to downstream, so downstream's requests control
         * how many items arrive here.
         */
        @Override
        public void setProducer(Producer p) {
            downstream.setProducer(p);
        }
    }

    /**
     * Binds one upstream item so that Observable.map can combine it with each inner value through
     * the two-argument resultSelector.
     */
    public static final class PairedSelector<T, U, R> implements Func1<U, R> {
        public final T t;
        public final Func2<? super T, ? super U, ? extends R> resultSelector;

        public PairedSelector(T t, Func2<? super T, ? super U, ? extends R> resultSelector) {
            this.t = t;
            this.resultSelector = resultSelector;
        }

        @Override
        public R call(U u) {
            return resultSelector.call(t, u);
        }
    }
}
