/*
 * Wraps a Callable so that its body runs only while a shared ReentrantLock is held.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs a call while holding the given lock (taken interruptibly, released afterwards).
 */
public class LockedCallable<T> implements Callable<T> {
    public final ReentrantLock lock;
    public final Callable<T> body;

    public LockedCallable(ReentrantLock lock, Callable<T> body) {
        this.lock = lock;
        this.body = body;
    }

    @Override
    public T call() throws Exception {
        // Waiting can be interrupted, throwing InterruptedException before the body runs and
        // without holding the lock.
        lock.lockInterruptibly();
        try {
            return body.call();
        } finally {
            // Released in finally, so an exception from the body does not leave the lock held.
            lock.unlock();
        }
    }
}
