/*
 * Queues runnables while paused and runs them in order once resumed or finished. finish is
 * one-way, so after it every queued and later block runs at once. enqueue with a context hops to
 * the main thread when called elsewhere.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayDeque;
import java.util.Queue;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the blocks of a paused QueuedDispatcher and runs them, on the main thread, while it is
 * resumed or once it is finished.
 */
public final class DispatchQueue {
    public boolean paused = true;
    public boolean finished;
    public boolean isDraining;
    public final Queue<Runnable> queue = new ArrayDeque<>();

    public void pause() {
        paused = true;
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        drainQueue();
    }

    public void finish() {
        finished = true;
        drainQueue();
    }

    public void drainQueue() {
        // Blocks enqueued or resumed from inside a running block are only added to the queue; the
        // outer loop then runs them, so blocks never nest.
        if (isDraining) {
            return;
        }
        try {
            isDraining = true;
            // canRun is checked before each block, so a block that calls pause holds back the rest
            // until the next resume.
            while (!queue.isEmpty() && canRun()) {
                queue.poll().run();
            }
        } finally {
            isDraining = false;
        }
    }

    public boolean canRun() {
        return finished || !paused;
    }

    public void enqueue(CoroutineContext context, Runnable runnable) {
        CoroutineDispatcher main = Dispatchers.getMain().getImmediate();
        // Off the main thread, or whenever blocks may run now, the add is posted to the main
        // dispatcher; only a paused queue on the main thread gets the block added synchronously.
        if (main.isDispatchNeeded(context) || canRun()) {
            main.dispatch(context, () -> enqueue(runnable));
        } else {
            enqueue(runnable);
        }
    }

    public void enqueue(Runnable runnable) {
        queue.offer(runnable);
        drainQueue();
    }
}
