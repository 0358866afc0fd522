/*
 * Starts a suspending block with a BlockingCompletion as its completion, then blocks the calling
 * thread until await returns.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class RunBlockingKt {
    @SinceVersion(version = "1.3")
    public static final void runBlocking(@NotNull kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) throws InterruptedException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        BlockingCompletion completion = new BlockingCompletion();
        kotlin.coroutines.ContinuationKt.startCoroutine(block, completion);
        // An InterruptedException thrown while waiting reaches the caller.
        completion.await();
    }
}
