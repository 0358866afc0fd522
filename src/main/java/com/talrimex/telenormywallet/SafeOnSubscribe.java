package com.talrimex.telenormywallet;

public final class SafeOnSubscribe<T> implements rx.e.t<T> {
    public final rx.e.t<T> source;

    public final CompleteAction beforeAction;

    public SafeOnSubscribe(rx.e.t<T> source, CompleteAction beforeAction) {
        this.source = source;
        this.beforeAction = beforeAction;
    }

    @Override
    public void call(Subscriber<? super T> t) {
        // A failing beforeAction ends the subscription through onError, after
        // ErrorReporter.throwIfFatal sees the error, and source is then not called.
        try {
            beforeAction.call();
        } catch (Throwable ex) {
            ErrorReporter.throwIfFatal(ex);
            t.onError(ex);
            return;
        }
        source.call(t);
    }
}
