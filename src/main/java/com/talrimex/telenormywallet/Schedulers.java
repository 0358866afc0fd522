package com.talrimex.telenormywallet;

import rx.Scheduler;

/**
 * The schedulers the app runs its work on, as the graph provides them (one instance, from
 * SchedulerModule).
 */
public interface Schedulers {
    /** For CPU-bound work. */
    Scheduler computation();

    /** For blocking I/O. */
    Scheduler io();

    /** The Android main thread. */
    Scheduler mainThread();

    /** The UI thread, which is the main thread. */
    Scheduler ui();
}
