/*
 * Static helpers that build executors, threads and a main-thread Handler. Nothing is shared
 * between calls, and each call returns a new object, apart from handlerExecutor, which wraps the
 * handler it is given.
 */
package com.talrimex.telenormywallet;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class ExecutorFactory {

    public static final int KEEP_ALIVE_SECONDS = 15;

    @Deprecated
    @NonNull
    public static Executor handlerExecutor(final @NonNull Handler handler) {
        // The boolean from post is dropped, and each task runs on the handler's looper thread.
        return handler::post;
    }

    public static ThreadPoolExecutor newNamedExecutor(@NonNull String name) {
        ThreadFactory threadFactory = (r) -> newNamedThread(name, r);
        // With a core size of 0, a maximum of 1 and an unbounded queue, there is at most one
        // worker, so tasks run one at a time in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        // The idle worker ends after 15 seconds, so a quiet executor holds no thread.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Thread newNamedThread(String name, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }

    public static Handler mainHandler() {
        // On API 28 and later, the asynchronous handler's messages are not held back by
        // synchronization barriers.
        return Build.VERSION.SDK_INT >= 28 ? HandlerApi28.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
    }

    @RequiresApi(28)
    public static class HandlerApi28 {

        @DoNotInline
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
