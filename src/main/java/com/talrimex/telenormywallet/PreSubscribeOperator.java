package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.observers.Subscribers;

/**
 * Operator that runs a side action when a subscriber is attached.
 */
public class PreSubscribeOperator<T> implements Observable.Operator<T, T> {
    public final CompleteAction action;

    public PreSubscribeOperator(CompleteAction prepareAction) {
        this.action = prepareAction;
    }

    // Runs the action before the downstream subscriber is wrapped and handed on.
    @Override // Observable.Operator
    public Subscriber<? super T> call(Subscriber<? super T> downstreamSubscriber) {
        // The action runs synchronously on the subscribing thread, and runs again on every
        // subscription.
        this.action.call();
        return Subscribers.wrap(downstreamSubscriber);
    }
}
