package com.talrimex.telenormywallet;

/**
 * Operator that runs a side action when a subscriber is attached.
 */
public class PreSubscribeOperator<T> implements rx.c.b<T, T> {
    public final CompleteAction action;

    public PreSubscribeOperator(CompleteAction prepareAction) {
        this.action = prepareAction;
    }

    // Runs the action before the downstream subscriber is wrapped and handed on.
    @Override // rx.c.b
    public DownstreamSubscriber<? super T> call(DownstreamSubscriber<? super T> downstreamSubscriber) {
        // The action runs synchronously on the subscribing thread, and runs again on every
        // subscription.
        this.action.call();
        return SubscriberUtils.wrap(downstreamSubscriber);
    }
}
