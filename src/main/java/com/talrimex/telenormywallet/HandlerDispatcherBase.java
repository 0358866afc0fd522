package com.talrimex.telenormywallet;

import android.os.Handler;

import rx.Scheduler;

/**
 * An rx Scheduler that runs its actions on the given Handler's thread (HandlerDispatcher's base).
 */
public class HandlerDispatcherBase extends Scheduler {
    public final Handler handler;

    public HandlerDispatcherBase(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        // Each worker posts its actions to the handler's queue, so they run one after another on
        // the handler's looper thread.
        return rx.schedulers.Schedulers.from(handler::post).createWorker();
    }
}
