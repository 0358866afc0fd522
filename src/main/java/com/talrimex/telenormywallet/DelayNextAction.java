/*
 * Emits one buffered value downstream when its delay runs out, unless completion or an error
 * already ran; it leaves done unchanged so that later values still pass.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action0;

public class DelayNextAction implements Action0 {
    public final DelaySubscriber delaySubscriber;
    public final Object value;

    public DelayNextAction(DelaySubscriber delaySubscriber, Object value) {
        this.delaySubscriber = delaySubscriber;
        this.value = value;
    }

    @Override
    public void call() {
        if (!delaySubscriber.done) {
            delaySubscriber.downstream.onNext(value);
        }
    }
}
