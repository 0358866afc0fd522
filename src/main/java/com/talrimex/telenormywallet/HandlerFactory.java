package com.talrimex.telenormywallet;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the calling thread's looper, or on the main looper when the thread has none.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler create() {
        Looper looper = Looper.myLooper();
        // A thread without a looper gets a main-thread handler, so work posted from a background
        // thread runs on the main thread.
        return new Handler(looper == null ? Looper.getMainLooper() : looper);
    }
}
