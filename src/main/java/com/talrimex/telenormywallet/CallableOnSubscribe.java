package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

public final class CallableOnSubscribe<T> implements rx.e.t<T> {
    public final Callable<? extends T> callable;

    public CallableOnSubscribe(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        T value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            ErrorReporter.report(error);
            subscriber.onError(error);
            return;
        }
        // This call sits outside the try, so an exception from the subscriber is neither reported
        // nor sent to onError.
        subscriber.onSuccess(value);
    }
}
