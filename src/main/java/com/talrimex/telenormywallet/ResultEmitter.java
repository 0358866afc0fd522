package com.talrimex.telenormywallet;

/**
 * Receives a single result or error plus handles to cancel or unsubscribe the pending work.
 */
public interface ResultEmitter<T> {
    void setCancellation(CancellationHandle cancellable);
    void onSuccess(T result);
    void onError(Throwable throwable);
    void setSubscription(SubscriptionHandle subscription);
}
