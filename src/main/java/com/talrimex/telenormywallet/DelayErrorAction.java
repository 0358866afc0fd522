/*
 * Delivers a stored upstream error to the downstream on the delay worker, at most once per
 * subscriber through the shared done flag. It then unsubscribes the worker so that delayed actions
 * still pending are cancelled.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action0;

public class DelayErrorAction implements Action0 {
    public final DelaySubscriber delaySubscriber;
    public final Throwable error;

    public DelayErrorAction(DelaySubscriber delaySubscriber, Throwable e) {
        this.delaySubscriber = delaySubscriber;
        this.error = e;
    }

    @Override
    public void call() {
        if (!delaySubscriber.done) {
            delaySubscriber.done = true;
            delaySubscriber.downstream.onError(error);
            delaySubscriber.worker.unsubscribe();
        }
    }
}
