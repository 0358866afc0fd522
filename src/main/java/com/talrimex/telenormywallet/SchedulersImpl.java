/*
 * Implements Schedulers from two given schedulers. mainThread and ui both return the main
 * scheduler, computation returns the computation scheduler, and io returns RxJava's shared I/O
 * scheduler.
 */
package com.talrimex.telenormywallet;

import rx.Scheduler;

/**
 * The app's schedulers: the main-thread and computation schedulers given by SchedulerModule, and
 * RxJava's I/O scheduler.
 */
public final class SchedulersImpl implements Schedulers {
    public final Scheduler mainScheduler;
    public final Scheduler computationScheduler;

    public SchedulersImpl(Scheduler mainScheduler, Scheduler computationScheduler) {
        this.mainScheduler = mainScheduler;
        this.computationScheduler = computationScheduler;
    }

    @Override
    public Scheduler computation() {
        return computationScheduler;
    }

    @Override
    public Scheduler io() {
        // The name is fully qualified because this package's own Schedulers interface shadows
        // RxJava's class; this one is not injected.
        return rx.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return mainScheduler;
    }

    @Override
    public Scheduler ui() {
        return mainScheduler;
    }
}
