package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.concurrent.ConcurrentException;
import org.apache.commons.lang3.concurrent.ConcurrentUtils;

/**
 * An abstract class that helps in the implementation of the Background task pattern.
 *
 * <p>
 * A background task typically performs some long-running operation that should not be executed in
 * the UI thread. So, it needs to run in its own thread in the background while results can be
 * obtained when required.
 * </p>
 *
 * <p>
 * This base class encapsulates a {@link Future} that is responsible for executing the long-running
 * task. Concrete subclasses implement {@link #compute} to perform the actual work.
 * </p>
 *
 * <p>
 * {@link #start()} submits the task to the {@link ExecutorService} that was set, or to a newly
 * created one if none was set. The result can be obtained from {@link #get()}, which blocks until
 * the task has finished.
 * </p>
 *
 * <p>
 * A {@code BackgroundTask} object is single-use. Further calls of {@code start()} are ignored.
 * </p>
 *
 * <p>
 * An {@code ExecutorService} created by this object is shut down once the task has finished. An
 * externally set {@code ExecutorService} is not shut down.
 * </p>
 */
public abstract class BackgroundTask<T> implements ThrowingSupplier<T> {
    /** The {@code ExecutorService} used by this object. */
    public ExecutorService executorService;

    /** The {@code ExecutorService} the task was submitted to. */
    public ExecutorService currentExecutor;

    /** A future that represents the result of the background task. */
    public Future<T> future;

    /**
     * Creates a new, uninitialized instance of {@code BackgroundTask}.
     */
    public BackgroundTask() {
        // Null means start() creates an executor and shuts it down after the task.
        this(null);
    }

    /**
     * Creates a new, uninitialized instance of {@code BackgroundTask} using the given external
     * {@code ExecutorService}.
     * @param exec the {@code ExecutorService} (may be <b>null</b>)
     */
    public BackgroundTask(ExecutorService exec) {
        setExecutorService(exec);
    }

    /**
     * Performs the work of the background task.
     * @return the result of the task
     * @throws Exception if the task fails
     */
    public abstract T compute() throws Exception;

    /**
     * Waits for the background task and returns its result.
     * @return the result of the task
     * @throws ConcurrentException if the task failed with a checked exception or the thread was
     * interrupted
     */
    @Override
    public T get() throws ConcurrentException {
        try {
            // Blocks until the task finishes, and throws IllegalStateException if start() was
            // never called.
            return getFuture().get();
        } catch (ExecutionException e) {
            ConcurrentUtils.handleCause(e);
            // Reached only if handleCause returns without throwing.
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption.
            Thread.currentThread().interrupt();
            throw new ConcurrentException(e);
        }
    }

    public final ExecutorService createExecutor() {
        // The pool size comes from the overridable getThreadCount(), which defaults to 1.
        return Executors.newFixedThreadPool(getThreadCount());
    }

    /**
     * A null executor means nothing is shut down after compute().
     */
    public final Callable<T> createCallable(ExecutorService exec) {
        return new ShutdownCallable(exec);
    }

    /**
     * Synchronized so readers see the value written under start()'s lock.
     */
    public final synchronized ExecutorService getCurrentExecutor() {
        return currentExecutor;
    }

    public final synchronized ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Returns the {@code Future} object that is wrapped by this background task and which does the
     * actual processing.
     *
     * @return the {@code Future} associated with this {@code BackgroundTask}
     * @throws IllegalStateException if {@link #start()} has not been called already
     */
    public synchronized Future<T> getFuture() {
        if (future == null) {
            throw new IllegalStateException("start() must be called first!");
        }
        return future;
    }

    /**
     * @return the number of threads of an {@code ExecutorService} created by this object
     */
    public int getThreadCount() {
        return 1;
    }

    public synchronized  boolean isStarted() {
        return future != null;
    }

    /**
     * Sets the {@code ExecutorService} for executing this background task. This method must be
     * called before {@link #start()} is invoked. When the {@code ExecutorService} is set from
     * outside, it is not shut down after the task has finished.
     *
     * @param execService the {@code ExecutorService} (may be <b>null</b>)
     * @throws IllegalStateException if this background task is already started
     */
    public final synchronized void setExecutorService(ExecutorService execService) {
        // Rejected once started, because start() has already chosen the executor.
        if (isStarted()) {
            throw new IllegalStateException("Cannot set ExecutorService after start()!");
        }
        executorService = execService;
    }

    /**
     * Starts the execution of this {@code BackgroundTask}. This method can be called at most once.
     * Further calls are ignored and will return <b>false</b>. If no {@code ExecutorService} has
     * been set, a new one is created by this method and shut down when the task has finished.
     *
     * @return <b>true</b> if the background task was started, <b>false</b> if it had already been
     * started
     */
    public synchronized boolean start() {
        if (!isStarted()) {
            // A set executor is used first, and only a newly created one is handed to the callable
            // for shutdown.
            currentExecutor = getExecutorService();

            ExecutorService exec = null;
            if (currentExecutor == null) {
                exec = createExecutor();
                currentExecutor = exec;
            }

            // The future is assigned under the lock, so concurrent start() calls submit at most
            // once.
            future = currentExecutor.submit(createCallable(exec));
            return true;
        }
        return false;
    }

    /**
     * A {@code Callable} that runs {@link #compute()} and afterwards calls {@code shutdown()} on
     * the given {@code ExecutorService}, if any.
     */
    public class ShutdownCallable implements Callable<T> {
        /** The executor to shut down after the task, or null. */
        public final ExecutorService executor;

        /**
         * @param exec the executor to shut down after the task (may be <b>null</b>)
         */
        public ShutdownCallable(ExecutorService exec) {
            executor = exec;
        }

        /**
         * Actually performs the processing. After {@code compute()} has been executed, a
         * shutdown is sent to the executor (if any).
         *
         * @return the result object from the {@code compute()} method
         * @throws Exception if an exception occurs
         */
        @Override
        public T call() throws Exception {
            try {
                return compute();
            } finally {
                // Runs in finally, so a created executor shuts down whether compute() returns or
                // throws.
                if (executor != null) {
                    executor.shutdown();
                }
            }
        }
    }

}
