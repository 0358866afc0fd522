/*
 * RxJava operator in which each upstream item becomes a one-signal inner Observable pushed into a
 * PublishSubject. merge flattens those inner Observables into the child, so items arrive in the
 * order their selected Observables fire, which need not match upstream order.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.observers.SerializedSubscriber;
import rx.observers.Subscribers;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Delays each source item until the Observable selected for it emits its first item or completes.
 */
public final class SwitchMapOperator<T, V> implements Observable.Operator<T, T> {

    public final Func1<? super T, ? extends Observable<V>> selector;

    public final Observable<? extends T> source;

    public SwitchMapOperator(Observable<? extends T> source, final Func1<? super T, ? extends Observable<V>> selector)
    {
        this.source = source;
        this.selector = selector;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child)
    {
        // Serializes calls to the child, since merge and the upstream onError may signal from
        // different threads.
        final SerializedSubscriber<T> serialized = new SerializedSubscriber<>(child);
        final PublishSubject<Observable<T>> subject = PublishSubject.create();
        Subscription switchedResult = Observable.merge(subject).unsafeSubscribe(Subscribers.wrap(serialized));
        // Unsubscribing the child also cancels the merged stream and every inner Observable still
        // pending.
        child.add(switchedResult);

        return new Subscriber<T>(child)
        {
            @Override
            public void onCompleted()
            {
                // Completing the subject lets merge finish only after each pending inner
                // Observable has emitted.
                subject.onCompleted();
            }

            @Override
            public void onError(Throwable e)
            {
                serialized.onError(e);
            }

            @Override
            public void onNext(final T item)
            {
                try
                {
                    // take(1) keeps the first signal, defaultIfEmpty(null) turns an empty result
                    // into one signal, and map swaps that signal for item. Example: if the
                    // selector's Observable for item "a" fires after two seconds, "a" reaches the
                    // child two seconds later.
                    Observable<T> newSource = selector.call(item).take(1).defaultIfEmpty(null).map(new Func1<V, T>()
                    {
                        @Override
                        public T call(V v)
                        {
                            return item;
                        }
                    });
                    subject.onNext(newSource);
                } catch (Throwable t)
                {
                    // Rethrows fatal errors and sends all others to this subscriber's onError.
                    Exceptions.throwOrReport(t, this);
                }
            }
        };
    }
}
