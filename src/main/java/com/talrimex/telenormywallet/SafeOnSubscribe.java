package com.talrimex.telenormywallet;

import rx.Single;
import rx.SingleSubscriber;
import rx.exceptions.Exceptions;

public final class SafeOnSubscribe<T> implements Single.OnSubscribe<T> {
    public final Single.OnSubscribe<T> source;

    public final CompleteAction beforeAction;

    public SafeOnSubscribe(Single.OnSubscribe<T> source, CompleteAction beforeAction) {
        this.source = source;
        this.beforeAction = beforeAction;
    }

    @Override
    public void call(SingleSubscriber<? super T> t) {
        // A failing beforeAction ends the subscription through onError, after
        // Exceptions.throwIfFatal sees the error, and source is then not called.
        try {
            beforeAction.call();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            t.onError(ex);
            return;
        }
        source.call(t);
    }
}
