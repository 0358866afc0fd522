package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared executors for background work and for posting work to the main thread.
 */
public final class TaskExecutors {

    /**
     * Shared instance, so every caller of getMainThreadExecutor gets the same main-thread
     * executor.
     */
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 4 processors this gives a core size of 5 and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    public static final int MAXIMUM_POOL_SIZE = (CPU_COUNT * 2) + 1;

    public static final long KEEP_ALIVE_SECONDS = 1L;

    public final Executor mainThreadExecutor;

    public TaskExecutors() {
        mainThreadExecutor = new MainThreadExecutor();
    }

    @SuppressLint("NewApi")
    public static void setAllowCoreThreadTimeOut(ThreadPoolExecutor executor,
        boolean allowCoreThreadTimeOut) {
        executor.allowCoreThreadTimeOut(allowCoreThreadTimeOut);
    }

    /**
     * Constructs a new Executor to execute things on a background thread, the size is based on:
     * <ul>
     *  <li>the number of cores + 1 for the core pool size</li>
     *  <li>the number of cores * 2 + 1 for the maximum number of concurrent threads</li>
     *  <li>idle threads, core threads included, time out after 1 second</li>
     * </ul>
     */
    @SuppressWarnings("PMD.CloseResource")
    public static ExecutorService newBackgroundExecutor() {
        // Every call builds a separate pool, and the caller owns it and must shut it down.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
        // Core threads also time out after one idle second, so an unused pool keeps no threads
        // alive.
        setAllowCoreThreadTimeOut(executor, true);
        return executor;
    }

    /**
     * Constructs a new Executor to execute things on a background thread, the size is based on:
     * <ul>
     *  <li>the number of cores + 1 for the core pool size</li>
     *  <li>the number of cores * 2 + 1 for the maximum number of concurrent threads</li>
     *  <li>idle threads, core threads included, time out after 1 second</li>
     * </ul>
     *
     * @param threadFactory factory used to create the pool's threads
     */
    @SuppressWarnings("PMD.CloseResource")
    public static ExecutorService newBackgroundExecutor(ThreadFactory threadFactory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            threadFactory);
        setAllowCoreThreadTimeOut(executor, true);
        return executor;
    }

    /**
     * Work submitted here runs on the main thread, so it must not block.
     */
    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public static class MainThreadExecutor implements Executor {

        @Override
        public void execute(final Runnable command) {
            // The command is posted to the main looper rather than run directly, so execute
            // returns before it runs, even on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }

    }
}
