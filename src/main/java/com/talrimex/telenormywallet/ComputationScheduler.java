/*
 * Schedules Rx work on a fixed pool of single-thread workers, handed out round robin. pool holds
 * either the shared emptyPool or a live WorkerPool. The constructor calls start to swap a fresh
 * pool in, and shutdown swaps emptyPool back and unsubscribes the old workers; both use
 * compare-and-set. createWorker wraps the next pool worker in an InnerWorker that tracks its own
 * subscriptions, while scheduleDirect schedules straight on a pool worker.
 */
package com.talrimex.telenormywallet;

import rx.Scheduler;
import rx.functions.Action0;
import rx.Subscription;
import rx.internal.schedulers.NewThreadWorker;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.internal.util.SubscriptionList;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.util.RxThreadFactory;

public final class ComputationScheduler extends Scheduler
        implements SchedulerLifecycle {
    public static final String MAX_COMPUTATION_THREADS_PROPERTY = "rx.scheduler.max-computation-threads";
    /**
     * The thread count is the system property if it lies between 1 and the processor count, else
     * the processor count. With 8 processors, a value of 4 gives 4, while 16, 0 or an unset
     * property give 8.
     */
    public final static int computationThreads;

    static {
        int maxCores = Runtime.getRuntime().availableProcessors();
        int maxThreads;
        int r = Integer.getInteger(MAX_COMPUTATION_THREADS_PROPERTY, 0);
        if (r > 0 && r <= maxCores) {
            maxThreads = r;
        } else {
            maxThreads = maxCores;
        }
        computationThreads = maxThreads;
    }

    public final AtomicReference<WorkerPool> pool;
    public static final WorkerPool emptyPool;
    static {
        // Size 0, so it creates no threads; it marks the stopped state that start and shutdown
        // compare against.
        emptyPool = new WorkerPool(null, 0);
    }

    public final ThreadFactory threadFactory;

    public final static class WorkerPool {
        public final int size;
        public final ThreadWorker[] workers;
        public long roundRobinIndex;

        public WorkerPool(ThreadFactory threadFactory, int size) {
            this.size = size;
            this.workers = new ThreadWorker[size];
            for (int i = 0; i < size; i++) {
                workers[i] = new ThreadWorker(threadFactory);
            }
        }

        /**
         * Cycles through workers by a counter taken modulo size; with size 3, successive calls
         * return workers 0, 1, 2, 0. An empty pool returns sharedWorkerPool instead.
         */
        public ThreadWorker nextWorker() {
            int c = size;
            if (c == 0) {
                return sharedWorkerPool;
            }
            long i = roundRobinIndex;
            try {
                return workers[(int)(i % c)];
            } finally {
                roundRobinIndex = i + 1;
            }
        }

        public void shutdownWorkers() {
            for (ThreadWorker w : workers) {
                w.unsubscribe();
            }
        }
    }
    public static final class ThreadWorker extends NewThreadWorker {
        public ThreadWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }
    public static final ThreadWorker sharedWorkerPool;
    static {
        // Unsubscribed right away; it is the worker handed out when no pool is running.
        sharedWorkerPool = new ThreadWorker(RxThreadFactory.NONE);
        sharedWorkerPool.unsubscribe();
    }

    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        pool = new AtomicReference<WorkerPool>(emptyPool);
        start();
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new InnerWorker(pool.get().nextWorker());
    }

    public Subscription scheduleDirect(Action0 action) {
        ThreadWorker threadWorker = pool.get().nextWorker();
        return threadWorker.scheduleActual(action, -1, TimeUnit.NANOSECONDS);
    }

    @Override
    public void shutdown() {
        // Retries until it either sees emptyPool, meaning the scheduler is already stopped, or
        // swaps emptyPool in itself; only the caller that wins the swap shuts down the old
        // workers.
        for (;;) {
            WorkerPool curr = pool.get();
            if (curr == emptyPool) {
                return;
            }
            if (pool.compareAndSet(curr, emptyPool)) {
                curr.shutdownWorkers();
                return;
            }
        }
    }

    @Override
    public void start() {
        WorkerPool update = new WorkerPool(threadFactory, computationThreads);
        // Installs the new pool only when stopped; if a pool is already running, the newly built
        // workers are shut down and the running pool stays.
        if (!pool.compareAndSet(emptyPool, update)) {
            update.shutdownWorkers();
        }
    }

    public final static class InnerWorker extends Scheduler.Worker {
        public final SubscriptionList trackedSubscriptions = new SubscriptionList();
        public final CompositeSubscription sequentialSubscription = new CompositeSubscription();
        /**
         * Unsubscribing this one list cancels both immediate and delayed tasks.
         */
        public final SubscriptionList compositeSubscription = new SubscriptionList(trackedSubscriptions, sequentialSubscription);
        public final ThreadWorker threadWorker;

        public InnerWorker(ThreadWorker threadWorker) {
            this.threadWorker = threadWorker;
        }

        @Override
        public void unsubscribe() {
            compositeSubscription.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return compositeSubscription.isUnsubscribed();
        }

        @Override
        public Subscription schedule(final Action0 action) {
            if (isUnsubscribed()) {
                return Subscriptions.unsubscribed();
            }
            // Immediate tasks are tracked in trackedSubscriptions, while the delayed overload
            // below uses sequentialSubscription; either way, unsubscribe reaches them.
            return threadWorker.scheduleActual(new CompleteAction() {
                @Override
                public void call() {
                    // Checked again when the task runs, so a task queued before unsubscribe does
                    // nothing.
                    if (InnerWorker.this.isUnsubscribed()) {
                        return;
                    }
                    action.call();
                }
            }, 0, null, trackedSubscriptions);
        }

        @Override
        public Subscription schedule(final Action0 action, long delayTime, TimeUnit unit) {
            if (isUnsubscribed()) {
                return Subscriptions.unsubscribed();
            }
            return threadWorker.scheduleActual(new CompleteAction() {
                @Override
                public void call() {
                    if (InnerWorker.this.isUnsubscribed()) {
                        return;
                    }
                    action.call();
                }
            }, delayTime, unit, sequentialSubscription);
        }

    }
}
