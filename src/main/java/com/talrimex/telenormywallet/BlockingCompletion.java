package com.talrimex.telenormywallet;

import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The completion of a coroutine that a thread waits for (RunBlockingKt.runBlocking): await()
 * returns once the coroutine finished, and rethrows its failure.
 */
public final class BlockingCompletion implements Continuation<kotlin.Unit> {
    /**
     * A count of one means the first resumeWith releases every waiting thread.
     */
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile Object result;

    @Override
    public CoroutineContext getContext() {
        // The empty context has no interceptor, so the coroutine continues on whichever thread
        // resumes it.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // The result is stored before countDown; in the other order, await could read the old
        // null.
        this.result = result;
        done.countDown();
    }

    public void await() throws InterruptedException {
        done.await();
        // throwOnFailure throws the exception held in a failed Result and does nothing for a
        // success.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
