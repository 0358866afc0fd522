package com.talrimex.telenormywallet;

import rx.Single;
import rx.SingleSubscriber;
import rx.subscriptions.Subscriptions;

/**
 * Adds a subscription built from the given action to each subscriber, then
 * delegates the subscription to the source.
 *
 * @param <T> the value type
 */
public final class DelayedOnSubscribe<T> implements Single.OnSubscribe<T> {

    public final Single.OnSubscribe<T> source;

    public final CompleteAction scheduler;

    public DelayedOnSubscribe(final Single.OnSubscribe<T> source,
                               final CompleteAction scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void call(final SingleSubscriber<? super T> subscriber) {
        final DelayedOnSubscribe<T> cthis = this;
        // The action's subscription is attached before delegating. The subscriber therefore
        // already carries it when the source starts, even if the source finishes synchronously.
        subscriber.add(Subscriptions.create(cthis.scheduler));
        cthis.source.call(subscriber);
    }
}
