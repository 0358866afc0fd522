/*
 * Caps how many tasks from one coroutine dispatcher may run at once. dispatch and dispatchYield
 * add each block to a shared queue, and if a worker slot is free they claim it and hand a
 * DrainTask to the underlying dispatcher. That task keeps running queued blocks until the queue is
 * empty, then frees its slot. runningWorkers counts claimed slots and changes only under lock, so
 * the count stays within parallelism and a block added while the last worker is quitting is still
 * picked up. Delay calls go to the underlying dispatcher when it implements Delay, otherwise to
 * the default delay.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.DeprecationLevel;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\n" +
        "LimitedDispatcher.kt\n" +
        "Kotlin\n" +
        "*S Kotlin\n" +
        "*F\n" +
        "+ 1 LimitedDispatcher.kt\n" +
        "kotlinx/coroutines/internal/LimitedDispatcher\n" +
        "+ 2 Synchronized.common.kt\n" +
        "kotlinx/coroutines/internal/Synchronized_commonKt\n" +
        "+ 3 Synchronized.kt\n" +
        "kotlinx/coroutines/internal/SynchronizedKt\n" +
        "*L\n" +
        "1#1,134:1\n" +
        "66#1,8:135\n" +
        "66#1,8:143\n" +
        "28#2,4:151\n" +
        "28#2,4:156\n" +
        "20#3:155\n" +
        "20#3:160\n" +
        "*S KotlinDebug\n" +
        "*F\n" +
        "+ 1 LimitedDispatcher.kt\n" +
        "kotlinx/coroutines/internal/LimitedDispatcher\n" +
        "*L\n" +
        "48#1:135,8\n" +
        "55#1:143,8\n" +
        "79#1:151,4\n" +
        "92#1:156,4\n" +
        "79#1:155\n" +
        "92#1:160\n" +
        "*E\n")
public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    @NotNull
    public final CoroutineDispatcher dispatcher;
    public final Delay delay;
    @NotNull
    public final ConcurrentLinkedQueue<Runnable> queue;
    /**
     * Guards every change to runningWorkers, so the compare-and-increment in tryAcquireWorker and
     * the decrement-then-recheck in pollNextTask cannot interleave.
     */
    @NotNull
    public final Object lock;
    public final int parallelism;
    /**
     * Number of claimed worker slots, from 0 up to parallelism; it is read without the lock only
     * as a fast pre-check.
     */
    @kotlin.jvm.Volatile
    private volatile int runningWorkers;
    @NotNull
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");

    public LimitedDispatcher(@NotNull CoroutineDispatcher dispatcher, int parallelism) {
        super();
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Delay delay;
        if (dispatcher instanceof Delay) {
            delay = (Delay) dispatcher;
        } else {
            delay = null;
        }

        if (delay == null) {
            delay = kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay();
        }

        this.delay = delay;
        this.queue = new ConcurrentLinkedQueue<>();
        this.lock = new Object();
    }

    /**
     * Claims a slot only when one is free. With parallelism 2 and one worker running, the first
     * caller raises the count to 2 and gets true; a second caller then sees 2 and gets false.
     */
    public final boolean tryAcquireWorker() {
        synchronized (lock) {
            if (runningWorkersUpdater.get(this) < this.parallelism) {
                runningWorkersUpdater.incrementAndGet(this);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the next block while the caller keeps its slot, or releases the slot and returns
     * null. After the decrement it checks the queue again under the lock. If dispatch added a
     * block just after the failed poll and saw the count at the limit, it started no worker, so
     * this worker re-claims its slot and loops to take that block.
     */
    public final Runnable pollNextTask() {
        while (true) {
            Runnable nextTask = this.queue.poll();
            if (nextTask != null) {
                return nextTask;
            }

            synchronized (lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }

                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    /**
     * Same claim-and-poll steps as dispatch, but the resulting DrainTask goes to the tryUnpark
     * callback instead of the underlying dispatcher.
     */
    public final void dispatchLimited(Runnable block, Function1<? super DrainTask, kotlin.Unit> tryUnpark) {
        this.queue.add(block);
        if (runningWorkersUpdater.get(this) >= this.parallelism) {
            return;
        }
        if (!this.tryAcquireWorker()) {
            return;
        }
        // Another worker may have emptied the queue between the add and the claim; pollNextTask
        // then gives back the just-claimed slot and yields null.
        Runnable nextTask = this.pollNextTask();
        if (nextTask == null) {
            return;
        }
        tryUnpark.invoke(new DrainTask(nextTask));
    }

    public static final CoroutineDispatcher getDispatcher(LimitedDispatcher dispatcher) {
        return dispatcher.dispatcher;
    }

    public static final Runnable nextTaskOf(LimitedDispatcher dispatcher) {
        return dispatcher.pollNextTask();
    }

    @Override
    @NotNull
    @ExperimentalApi
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above the current one cannot widen it, so this dispatcher is returned; a
        // smaller limit is built by the superclass on top of this one.
        return parallelism >= this.parallelism ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        this.queue.add(block);
        if (runningWorkersUpdater.get(this) < this.parallelism && this.tryAcquireWorker()) {
            Runnable nextTask = this.pollNextTask();
            if (nextTask != null) {
                DrainTask task = new DrainTask(nextTask);
                // The DrainTask is dispatched with this limited dispatcher as its context, and it
                // keeps the claimed slot until its drain loop ends.
                this.dispatcher.dispatch(this, task);
            }
        }
    }

    @Override
    @InternalApi
    public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
        this.queue.add(block);
        if (runningWorkersUpdater.get(this) < this.parallelism && this.tryAcquireWorker()) {
            Runnable nextTask = this.pollNextTask();
            if (nextTask != null) {
                DrainTask task = new DrainTask(nextTask);
                this.dispatcher.dispatchYield(this, task);
            }
        }
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, @NotNull CancellableContinuation<? super kotlin.Unit> continuation) {
        this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    @kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    @Nullable
    public Object delay(long time, @NotNull Continuation<? super kotlin.Unit> continuation) {
        return this.delay.delay(time, continuation);
    }

    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        return this.delay.invokeOnTimeout(timeMillis, block, context);
    }

    public final class DrainTask implements Runnable {
        @NotNull
        public Runnable block;

        public DrainTask(@NotNull Runnable block) {
            super();
            this.block = block;
        }

        @Override
        public void run() {
            // Counts the tasks run in this call only; it restarts at zero whenever the task is
            // re-dispatched.
            int fair = 0;

            while (true) {
                try {
                    this.block.run();
                } catch (Throwable e) {
                    // A throwing block is reported with an empty context and the loop goes on, so
                    // one failure does not strand the slot or the queue.
                    kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                }

                Runnable nextTask = LimitedDispatcher.nextTaskOf(LimitedDispatcher.this);
                if (nextTask == null) {
                    return;
                }

                this.block = nextTask;
                ++fair;
                // After 16 tasks, hand the worker back to the underlying dispatcher if it wants to dispatch.
                if (fair >= 16 && LimitedDispatcher.getDispatcher(LimitedDispatcher.this).isDispatchNeeded(LimitedDispatcher.this)) {
                    // Re-dispatching this same task keeps the claimed slot and the already fetched
                    // next block, so it resumes with that block on its next run.
                    LimitedDispatcher.getDispatcher(LimitedDispatcher.this).dispatch(LimitedDispatcher.this, this);
                    return;
                }
            }
        }
    }
}
