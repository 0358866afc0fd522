package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.observers.Subscribers;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Subscribes to the source observable only once the trigger observable
 * emits a value or completes. An error of the trigger is passed on instead.
 *
 * @param <T> the value type
 * @param <U> the trigger observable's value type
 */
public final class TakeUntilOperator<T, U> implements Observable.OnSubscribe<T> {
    public final Observable<? extends T> source;
    public final Observable<U> trigger;

    /**
     * @param source the source of values
     * @param trigger the observable whose first signal starts the subscription to the source
     */
    public TakeUntilOperator(Observable<? extends T> source, Observable<U> trigger) {
        this.source = source;
        this.trigger = trigger;
    }

    @Override
    public void call(final Subscriber<? super T> downstream) {

        final SerialSubscription serial = new SerialSubscription();
        // Unsubscribing downstream also cancels whatever serial currently holds: first the
        // trigger, and after the trigger fires, the empty replacement.
        downstream.add(serial);

        final Subscriber<T> main = Subscribers.wrap(downstream);

        Subscriber<U> secondary = new Subscriber<U>() {
            // done lets only the trigger's first signal act. A later error goes to RxJavaHooks.onError,
            // and a later value or completion is ignored.
            public boolean done;
            @Override
            public void onNext(U t) {
                // The first value counts the same as completion: it starts the source.
                onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    RxJavaHooks.onError(e);
                } else {
                    done = true;
                    // On a trigger error the source is never subscribed.
                    main.onError(e);
                }
            }

            @Override
            public void onCompleted() {
                if (done) {
                    return;
                }
                done = true;
                // Setting a new subscription in serial unsubscribes the trigger before the source
                // is subscribed.
                serial.set(Subscriptions.unsubscribed());
                source.unsafeSubscribe(main);
            }

        };

        // serial holds the trigger subscriber before the trigger starts, so an early unsubscribe
        // of downstream cancels it.
        serial.set(secondary);

        trigger.unsafeSubscribe(secondary);
    }
}
