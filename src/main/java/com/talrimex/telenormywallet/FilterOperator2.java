/*
 * Filters a source observable: values for which predicate returns true go to the child subscriber,
 * and the rest are dropped. call wraps the child in a FilterSubscriber and adds that wrapper to
 * the child, so unsubscribing the child also unsubscribes it. It then subscribes the wrapper to
 * the source. The child receives the source's producer, and each dropped value is replaced by a
 * request for one more, so the child's demand is still met.
 */
package com.talrimex.telenormywallet;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import rx.exceptions.OnErrorThrowable;

public final class FilterOperator2<T> implements rx.Observable.OnSubscribe<T> {
    public final rx.Observable<T> source;
    public final Func1<? super T, Boolean> predicate;

    public FilterOperator2(rx.Observable<T> source, Func1<? super T, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        final FilterOperator2.FilterSubscriber<T> parent = new FilterOperator2.FilterSubscriber<T>(subscriber, predicate);
        subscriber.add(parent);
        source.unsafeSubscribe(parent);
    }

    public static final class FilterSubscriber<T> extends Subscriber<T> {

        public final Subscriber<? super T> child;
        public final Func1<? super T, Boolean> predicate;

        public boolean done;

        public FilterSubscriber(Subscriber<? super T> child, Func1<? super T, Boolean> predicate) {
            this.child = child;
            this.predicate = predicate;

            // request(0) stops the subscriber from asking the producer for unbounded items when
            // setProducer runs, so demand comes only from the child.
            request(0);
        }

        @Override
        public void onNext(T value) {
            boolean terminate = false;
            try {
                // terminate is true when the value should be passed on.
                terminate = predicate.call(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other predicate failure unsubscribes from the
                // source and is reported with the value attached.
                Exceptions.throwIfFatal(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, value));
                return;
            }
            if (terminate) {
                child.onNext(value);
            } else {
                // Makes up for the dropped item. If the child requests 3 and one source item is
                // dropped, 4 source items are pulled.
                request(1);
            }
        }

        @Override
        public void setProducer(Producer producer) {
            super.setProducer(producer);
            // Giving the child the same producer lets its requests reach the source directly.
            child.setProducer(producer);
        }

        @Override
        public void onError(Throwable ex) {
            // done lets at most one terminal error reach the child. Later errors go to
            // RxJavaHooks.onError.
            if (done) {
                RxJavaHooks.onError(ex);
                return;
            }
            done = true;
            child.onError(ex);
        }

        @Override
        public void onCompleted() {
            // After an error has been delivered, a later completion is not forwarded.
            if (done) {
                return;
            }
            child.onCompleted();
        }

    }
}
