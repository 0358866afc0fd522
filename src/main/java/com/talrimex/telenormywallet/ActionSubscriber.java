/*
 * Adapts three separate callbacks into one RxJava Observer, so a caller can subscribe with plain
 * lambdas instead of writing a full Observer class.
 */
package com.talrimex.telenormywallet;

import rx.Observer;
import rx.functions.Action1;

public final class ActionSubscriber<T> implements Observer<T> {


    /**
     * No action is checked for null, so a null action throws NullPointerException when its event
     * arrives.
     */
    public ActionSubscriber(Action1<? super T> onNextAction,
                            Action1<? super Throwable> onErrorAction,
                            CompleteAction onCompletedAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompletedAction = onCompletedAction;
    }

    public final Action1<? super T> onNextAction;
    public final Action1<? super Throwable> onErrorAction;
    public final CompleteAction onCompletedAction;

    @Override
    public void onCompleted() {
        // Each Observer event is passed unchanged to its matching action; nothing is buffered or
        // filtered.
        onCompletedAction.call();

    }

    @Override
    public void onError(Throwable e) {
        onErrorAction.call(e);
    }

    @Override
    public void onNext(T t) {
        onNextAction.call(t);
    }
}
