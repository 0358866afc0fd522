package com.talrimex.telenormywallet;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;

/**
 * The scheduler of the Android main thread: each action is posted to the main looper.
 */
public final class MainThreadSchedulers {
    /**
     * One Handler on the main looper for the whole app. An action posted from the main thread
     * still runs later, not inline.
     */
    private static final Scheduler MAIN_THREAD =
            rx.schedulers.Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
