/*
 * Keeps a periodic poll of repository.requestOtp(null) running on a single-thread scheduled
 * executor while callers keep registering tags. request adds a tag, starts polling if it is not
 * running, and reschedules a cutoff task. unrequest removes a tag and stops gracefully once no
 * tags remain, and unrequestAll shuts the executor down. If no request arrives within
 * cutoffSeconds, the cutoff task clears every tag and stops polling. request, unrequest,
 * unrequestAll and the cutoff task change the tag set, executor and futures while holding lock.
 * Starting or stopping an active poll posts a PollStatusEvent.
 */
package com.talrimex.telenormywallet;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handles polling for new data.
 * <p/>
 * {@link #request(String)} is used to keep polling going. The {@code tag} parameter is used to make sure the polling
 * stays active as long as the same tag is still posting requests at a certain interval. If the tags don't arrive, the
 * polling will eventually stop.
 */
public class AutoPollerImpl implements AutoPoller, PollerHooks {
    public static final Logger LOG = Logger.create("AutoPollImpl");

    public final MobComService repository;
    public final ReentrantLock lock;
    public final EventBus eventBus;
    public final long pollIntervalSeconds;
    public final long cutoffSeconds;
    /**
     * A set, so a tag requested twice keeps one entry and a single unrequest removes it.
     */
    public final Set<String> requests;
    /**
     * Created by the first startPolling and nulled by stopImmediate, while stopGraceful keeps it
     * for reuse.
     */
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> pollFuture;
    public ScheduledFuture<?> cutoffFuture;

    public AutoPollerImpl(MobComService repository, ReentrantLock lock, EventBus eventBus, long pollIntervalSeconds,
                          long cutoffSeconds) {
        this.repository = repository;
        this.lock = lock;
        this.eventBus = eventBus;
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.cutoffSeconds = cutoffSeconds;

        requests = new HashSet<>();
    }

    @Override
    public void unrequest(String tag) throws InterruptedException {
        // A thread interrupted while waiting for the lock leaves with InterruptedException and the
        // tags stay unchanged.
        lock.lockInterruptibly();
        try {
            requests.remove(tag);
            LOG.debug("unrequest " + tag);
            if (requests.isEmpty()) {
                stopGraceful();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void unrequestAll() {
        // Uses a plain lock, unlike request and unrequest, so an interrupt cannot abort
        // unrequestAll.
        lock.lock();
        try {
            requests.clear();
            LOG.debug("unrequestAll");
            stopImmediate();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isPolling() {
        lock.lock();
        try {
            return pollFuture != null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void request(String tag) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            requests.add(tag);

            LOG.debug("request " + tag);
            if (pollFuture == null) {
                startPolling();
            }
            // Every request pushes the cutoff back. With cutoffSeconds 30, requests at 0 s and 20
            // s move the cutoff from 30 s to 50 s.
            restartCutoff();
        } finally {
            lock.unlock();
        }
    }

    public final void postStatus() {
        eventBus.post(new PollStatusEvent());
    }

    public final void restartCutoff() {
        if (cutoffFuture != null) {
            cutoffFuture.cancel(true);
            cutoffFuture = null;
        }
        LOG.debug("restartCutoff");
        // executor is non-null here because request starts polling whenever pollFuture is null.
        // The cutoff shares the single thread with polling, so it waits for a running poll to end.
        cutoffFuture = executor.schedule(new CutoffRunnable(), cutoffSeconds, TimeUnit.SECONDS);
    }

    public final void startPolling() {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(1, r -> ExecutorFactory.newNamedThread("AutoPoll", r));
        }
        LOG.debug("start");
        pollFuture = executor
                .scheduleWithFixedDelay(new PollRunnable(), 1, pollIntervalSeconds, TimeUnit.SECONDS);
        postStatus();
    }

    public final void stopGraceful() {
        if (pollFuture != null) {
            LOG.debug("stopGraceful");

            // false lets a poll that is already running finish.
            pollFuture.cancel(false);
            pollFuture = null;
            postStatus();
        }
        if (cutoffFuture != null) {
            cutoffFuture.cancel(true);
            cutoffFuture = null;
        }
    }

    public final void stopImmediate() {
        if (executor != null) {
            LOG.debug("stopImmediate");

            // shutdownNow interrupts a running task and drops queued ones, and the status event is
            // posted only if polling was active.
            executor.shutdownNow();
            executor = null;
            if (pollFuture != null) {
                postStatus();
            }
            pollFuture = null;
            cutoffFuture = null;
        }
    }

    /**
     * Runnable that polls for new data periodically.
     */
    public class PollRunnable implements Runnable {
        @Override
        public void run() {
            try {
                LOG.debug("Polling now");
                repository.requestOtp(null);
            } catch (InterruptedException e) {
                LOG.debug("Poll interrupted");
            } catch (Exception e) {
                LOG.error("Poll failed", e);
            }
        }
    }

    /**
     * Runnable that stops the polling if no request is issued for a while.
     */
    public class CutoffRunnable implements Runnable {
        @Override
        public void run() {
            LOG.debug("Cutoff");
            lock.lock();
            try {
                // Clears every tag, so the next request starts polling afresh.
                requests.clear();
                stopGraceful();
            } finally {
                lock.unlock();
            }
        }
    }
}
