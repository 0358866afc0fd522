/*
 * Runs on the delay worker to complete the downstream at most once; setting done first makes any
 * item or error action that runs later for this subscriber skip.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action0;

public class DelayCompleteAction implements Action0 {
    public final DelaySubscriber delaySubscriber;

    public DelayCompleteAction(DelaySubscriber delaySubscriber) {
        this.delaySubscriber = delaySubscriber;
    }

    @Override
    public void call() {
        if (!delaySubscriber.done) {
            delaySubscriber.done = true;
            delaySubscriber.downstream.onCompleted();
        }
    }
}
