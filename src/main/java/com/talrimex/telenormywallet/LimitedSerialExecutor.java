package com.talrimex.telenormywallet;

import java.util.concurrent.Executor;
import android.os.AsyncTask;

/**
 * Executor wrapper which chains and schedules a number of tasks, so their execution is limited by
 * a concurrency limit.
 */
public class LimitedSerialExecutor {

    /**
     * Handle for one scheduled task. Before the task runs it can move the task to the front of the
     * queue or remove it.
     */
    public interface TaskHandle {

        void start();

        boolean cancel();

        boolean isRunning();
    }

    public static final int DEFAULT_LIMIT = 8;

    /**
     * Guards queueHead, activeTasks and runningCount. Every change to either ring happens while
     * this is held.
     */
    public final Object lock = new Object();

    public final Executor executor;

    public final int maxConcurrency;

    /**
     * Head of a circular, doubly linked ring of waiting tasks, or null when nothing waits.
     */
    public Task queueHead;

    /**
     * Ring of tasks handed to the executor that have not finished yet.
     */
    public Task activeTasks = null;

    public int runningCount = 0;

    public LimitedSerialExecutor() {
        this(DEFAULT_LIMIT);
    }

    public LimitedSerialExecutor(int concurrency) {
        this(concurrency, AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public LimitedSerialExecutor(int concurrency,
            Executor executor) {
        this.maxConcurrency = concurrency;
        this.executor = executor;
    }

    /**
     * Executes a {@link Runnable} task. This is similar to {@link Executor} interface,
     * but returns a {@link TaskHandle}, which can be used to control deferred scheduled task.
     *
     * @param task the task to schedule
     * @return handle for the scheduled task
     */
    public TaskHandle execute(Runnable task) {
        return enqueue(task, true);
    }

    /**
     * Similar to {@link #execute(Runnable)}, but needs explicit {@code front} parameter
     * which determines whether the task should be executed after all the tasks that
     * are currently executing, or after currently scheduled tasks.
     *
     * @param task  the task that needs to be executed
     * @param front whether the task should be executed before currently scheduled tasks
     * @return handle for the scheduled task
     */
    public TaskHandle enqueue(Runnable task, boolean front) {
        final Task handle = new Task(task);

        synchronized (lock) {
            // The new task is linked just before the current head, which is the tail of the ring.
            // With front true it also becomes the head, so execute() runs the newest task first.
            queueHead = handle.insert(queueHead, front);
        }

        scheduleNext();

        return handle;
    }

    /**
     * Notifies all the actively executing tasks of cancellation. A task that is being executed
     * at that time is not interrupted.
     */
    public void cancelAll() {
        synchronized (lock) {
            Task current = activeTasks;
            if (current != null) {
                do {
                    current.onDispatched(true);
                    current = current.getNext();
                } while (current != activeTasks);
            }
        }
    }

    public final void runTask(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The finally block frees the slot even when the task throws. Without it
                // runningCount would never drop and the queue would stall.
                try {
                    task.getRunnable().run();
                } finally {
                    onTaskFinished(task);
                }
            }
        });
    }

    public final void onTaskFinished(Task task) {

        Task next = null;

        synchronized (lock) {

            // A null task frees nothing and only tries to start a waiting task. scheduleNext()
            // calls it that way.
            if (task != null) {
                activeTasks = task.remove(activeTasks);
                runningCount--;
            }

            // Each call starts at most one task, so runningCount never goes above maxConcurrency.
            // A limit of 0 or less never starts anything.
            if (runningCount < maxConcurrency && queueHead != null) {
                next = queueHead;
                queueHead = queueHead.remove(queueHead);
                activeTasks = next.insert(activeTasks, false);
                runningCount++;
                // This is set under the lock, before the executor sees the task, so start() and
                // cancel() treat it as running from then on. It is never reset, so a finished task
                // also reports running.
                next.setRunning(true);
            }
        }

        if (next != null) {
            // The task is handed off outside the lock, so an executor that runs tasks inline does
            // not hold the lock while the task runs.
            runTask(next);
        }
    }

    public final void scheduleNext() {
        onTaskFinished(null);
    }

    public class Task implements TaskHandle {

        public final Runnable runnable;

        public Task prev;
        public Task next;

        public boolean running;

        public Task(Runnable task) {
            runnable = task;
        }

        /**
         * Links this node just before after, or makes a one-node ring when after is null. Returns
         * the ring's head: this node when the ring was empty or front is true, otherwise after.
         */
        public Task insert(Task after, boolean front) {
            if (after == null) {
                prev = next = after = this;
            } else {
                next = after;
                prev = after.prev;
                prev.next = this;
                after.prev = this;
            }

            if (front) {
                after = this;
            }

            return after;
        }

        public Task getNext() {
            return next;
        }

        /**
         * head must be the head of the ring this node is in. Returns the new head, which is null
         * when this was the only node.
         */
        public Task remove(Task head) {
            if (head == this) {
                if (next == this) {
                    head = null;
                } else {
                    head = next;
                }
            }

            (prev.next = next).prev = prev;
            // A detached node has null links until insert sets them again.
            prev = next = null;

            return head;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public void onDispatched(boolean cancel) {
        }

        public Runnable getRunnable() {
            return runnable;
        }

        @Override
        public void start() {
            synchronized (lock) {
                // Only moves a waiting task to the head of the queue. It does not start it, so it
                // still waits for a free slot.
                if (!isRunning() && next != null) {
                    queueHead = remove(queueHead);
                    queueHead = insert(queueHead, true);
                }
            }
        }

        @Override
        public boolean cancel() {
            synchronized (lock) {
                if (isRunning()) {
                    // Once the task has been handed to the executor, it can no longer be
                    // withdrawn.
                    return false;
                } else if (next != null) {
                    queueHead = remove(queueHead);
                }
            }

            return true;
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }
}
