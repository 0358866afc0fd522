/*
 * Declares callbacks for a success value or a Throwable, plus setters for a Cancellable and a
 * Subscription.
 */
package com.talrimex.telenormywallet;

import rx.functions.Cancellable;

import rx.Subscription;

public interface ResultEmitter<T> {
    void setCancellation(Cancellable cancellable);
    void onSuccess(T result);
    void onError(Throwable throwable);
    void setSubscription(Subscription subscription);
}
