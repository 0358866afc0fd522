package com.talrimex.telenormywallet;

/**
 * Defers building the observable until a subscriber arrives, so each subscription gets a fresh
 * one.
 */
public final class DeferredOnSubscribe<T> implements rx.c.a<T> {
    public final ObservableFactory<? extends rx.c<? extends T>> observableFactory;

    public DeferredOnSubscribe(ObservableFactory<? extends rx.c<? extends T>> observableFactory2) {
        this.observableFactory = observableFactory2;
    }

    @Override
    public void call(DownstreamSubscriber<? super T> subscriber) {
        rx.c<? extends T> observable;
        try {
            observable = this.observableFactory.call();
        } catch (Throwable throwable) {
            SubscriberErrors.emitError(throwable, subscriber);
            return;
        }
        observable.J6(SubscriberUtils.wrap(subscriber));
    }
}
