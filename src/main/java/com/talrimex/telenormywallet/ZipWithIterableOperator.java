/*
 * Pairs each upstream item with the next element of a fixed Iterable through the zipper, and
 * completes as soon as either side runs out. Each subscription takes a fresh iterator. A done flag
 * in the returned subscriber drops any signal after the first terminal event.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func2;
import rx.observers.Subscribers;

import java.util.Iterator;

public final class ZipWithIterableOperator<T1, T2, R> implements Observable.Operator<R, T1> {

    public final Iterable<? extends T2> values;
    public final Func2<? super T1, ? super T2, ? extends R> zipper;

    public ZipWithIterableOperator(Iterable<? extends T2> values, Func2<? super T1, ? super T2, ? extends R> zipper) {
        this.values = values;
        this.zipper = zipper;
    }

    @Override
    public Subscriber<? super T1> call(final Subscriber<? super R> subscriber) {
        final Iterator<? extends T2> iterator = values.iterator();

        try {
            // An empty Iterable completes the downstream at once and hands upstream a no-op
            // subscriber, so upstream items are ignored.
            if (!iterator.hasNext()) {
                subscriber.onCompleted();
                return Subscribers.empty();
            }
        } catch (Throwable t) {
            // A throw from the iterator is rethrown if fatal, and otherwise reported to the
            // downstream's onError.
            Exceptions.throwOrReport(t, subscriber);
            return Subscribers.empty();
        }
        // Built with the downstream, so both share one subscription list.
        return new Subscriber<T1>(subscriber) {
            boolean done;

            @Override
            public void onCompleted() {
                if (done) {
                    return;
                }
                done = true;
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    // After a terminal event, a later error is dropped unless it is fatal, in
                    // which case it is rethrown.
                    Exceptions.throwIfFatal(e);
                } else {
                    done = true;
                    subscriber.onError(e);
                }
            }

            @Override
            public void onNext(T1 t) {
                if (done) {
                    return;
                }
                try {
                    subscriber.onNext(zipper.call(t, iterator.next()));
                    // Example: upstream a, b, c with [1, 2] emits f(a,1) and f(b,2), then
                    // completes here, so c is ignored.
                    if (!iterator.hasNext()) {
                        onCompleted();
                    }
                } catch (Throwable e) {
                    // A throw from the zipper or the iterator goes to this subscriber's onError,
                    // which marks done and forwards the error downstream.
                    Exceptions.throwOrReport(e, this);
                }
            }
        };
    }
}
