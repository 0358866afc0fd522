/*
 * Defers building an Observable until subscription: each subscriber triggers a fresh factory call
 * and is subscribed to the result.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func0;
import rx.observers.Subscribers;

public final class DeferredOnSubscribe<T> implements Observable.OnSubscribe<T> {
    public final Func0<? extends Observable<? extends T>> observableFactory;

    public DeferredOnSubscribe(Func0<? extends Observable<? extends T>> observableFactory2) {
        this.observableFactory = observableFactory2;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        Observable<? extends T> observable;
        try {
            observable = this.observableFactory.call();
        } catch (Throwable throwable) {
            // If the factory fails, a fatal error is rethrown and any other error goes to the
            // subscriber's onError.
            Exceptions.throwOrReport(throwable, subscriber);
            return;
        }
        // Subscribers.wrap shares the subscriber's subscription, so unsubscribing it also stops
        // the inner stream.
        observable.unsafeSubscribe(Subscribers.wrap(subscriber));
    }
}
