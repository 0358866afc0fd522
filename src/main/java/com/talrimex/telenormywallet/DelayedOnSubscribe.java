package com.talrimex.telenormywallet;

/**
 * Adds a subscription built from the given action to each subscriber, then
 * delegates the subscription to the source.
 *
 * @param <T> the value type
 */
public final class DelayedOnSubscribe<T> implements rx.e.t<T> {

    public final rx.e.t<T> source;

    public final CompleteAction scheduler;

    public DelayedOnSubscribe(final rx.e.t<T> source,
                               final CompleteAction scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final DelayedOnSubscribe<T> cthis = this;
        // The action's subscription is attached before delegating. The subscriber therefore
        // already carries it when the source starts, even if the source finishes synchronously.
        subscriber.add(SubscriptionFactory.fromAction(cthis.scheduler));
        cthis.source.call(subscriber);
    }
}
