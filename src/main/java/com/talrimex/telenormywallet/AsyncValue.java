/*
 * Holds a value that is either given at once or computed by a Callable on AsyncTask's shared
 * thread pool. The computing constructor arms a one-count latch that the background task releases.
 * awaitValue blocks on that latch, then returns the result or throws the captured exception
 * wrapped in a RuntimeException.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import android.os.AsyncTask;

public class AsyncValue<T>
{
    /**
     * Counted down once by the background task; stays null when the value was given directly.
     */
    public CountDownLatch latch;
    public T value;
    public Exception error;

    /**
     * Ready-made value: the latch stays null, so awaitValue returns at once.
     */
    public AsyncValue(final T value)
    {
        this.value = value;
    }

    public AsyncValue(final Callable<T> callable)
    {
        latch = new CountDownLatch(1);

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new FutureTask<>(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                try
                {
                    value = callable.call();
                } catch (Exception e)
                {
                    error = e;
                } finally
                {
                    // The latch is released in finally, so waiters wake even if the callable
                    // throws. The value then stays unset, and awaitValue rethrows the exception.
                    latch.countDown();
                }
                return null;
            }
        }));
    }

    public T awaitValue()
    {
        awaitLatch();
        if (error != null)
        {
            throw new RuntimeException(error);
        }
        return value;
    }

    public final void awaitLatch()
    {
        // A null latch means there is no background task to wait for.
        if (latch == null)
        {
            return;
        }

        try
        {
            latch.await();
        } catch (InterruptedException e)
        {
            // ignored
        }
    }
}
