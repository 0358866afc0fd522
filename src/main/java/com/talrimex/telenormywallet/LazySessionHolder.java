/*
 * Keeps one lazily created value behind a shared ReentrantLock and lets readers wait briefly for
 * it. The lock guards value and loadedLatch together. The first waiter creates a one-shot latch,
 * and each countDown drops it, so every load cycle gets a fresh latch. reload fills the value and
 * wakes waiters, while clearValue and reset release the value and wake waiters as well.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.login.NoSessionException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LazySessionHolder<T> {

    public final ReentrantLock lock;
    public CountDownLatch loadedLatch;
    public T value;


    public LazySessionHolder(ReentrantLock lock) {
        this.lock = lock;
    }

    public abstract void releaseValue(T t);

    public abstract T createValue() throws Exception;

    public abstract void onReset();


    public T awaitValue() throws NoSessionException, InterruptedException {
        lock.lockInterruptibly();
        CountDownLatch loadedLatch;
        try {
            if (value != null) {
                return value;
            }
            if (this.loadedLatch == null) {
                this.loadedLatch = new CountDownLatch(1);
            }
            loadedLatch = this.loadedLatch;
        } finally {
            lock.unlock();
        }
        // Waits outside the lock so reload can take it. A 1500 ms timeout and a wake-up from
        // clearValue both reach the re-check below, which throws NoSessionException when no value
        // arrived.
        loadedLatch.await(1500, TimeUnit.MILLISECONDS);
        lock.lockInterruptibly();
        try {
            T value = this.value;
            if (value == null) {
                throw new NoSessionException();
            }
            return value;
        } finally {
            lock.unlock();
        }

    }

    public void reload() throws Exception {


        lock.lockInterruptibly();
        try {
            Preconditions3.checkNull(value);
            // The latch is counted down only after the value is assigned, so woken waiters find it
            // when they re-take the lock.
            value = createValue();
            if (loadedLatch != null) {
                loadedLatch.countDown();
                loadedLatch = null;
            }
        } finally {
            lock.unlock();
        }
    }

    public  void clearValue() {
        lock.lock();
        try {
            if (value != null) {
                releaseValue(value);
                value = null;
            }
            if (loadedLatch != null) {
                loadedLatch.countDown();
                loadedLatch = null;
            }
        } finally {
            lock.unlock();
        }
    }

    public void reset() {
        lock.lock();
        try {
            // clearValue re-enters the lock already held here, so clearing and onReset happen as
            // one locked step.
            clearValue();
            onReset();
        } finally {
            lock.unlock();
        }
    }


}
