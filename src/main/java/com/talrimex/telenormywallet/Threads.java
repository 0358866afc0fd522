package com.talrimex.telenormywallet;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class Threads {
    private Threads() {
    }

    /**
     * Throws IllegalStateException when not called on the main thread.
     */
    public static void assertMainThread() {
        // Compares against the main looper's thread, so a background thread with its own looper
        // still fails.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
    }
}
