/*
 * Adapts a Callable to a Single: each subscription calls it once, reports its value through
 * onSuccess and non-fatal throwables through onError, while throwIfFatal rethrows fatal errors
 * instead.
 */
package com.talrimex.telenormywallet;

import rx.Single;
import rx.SingleSubscriber;
import rx.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class CallableOnSubscribe<T> implements Single.OnSubscribe<T> {
    public final Callable<? extends T> callable;

    public CallableOnSubscribe(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void call(SingleSubscriber<? super T> subscriber) {
        T value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            subscriber.onError(error);
            return;
        }
        // Kept outside the try so that an exception thrown by onSuccess is not reported back as
        // onError.
        subscriber.onSuccess(value);
    }
}
