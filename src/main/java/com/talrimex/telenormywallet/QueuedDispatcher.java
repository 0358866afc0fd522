/*
 * Coroutine dispatcher that runs a block inline when the immediate main dispatcher needs no
 * dispatch and the DispatchQueue reports that it can run; otherwise it hands the block to that
 * queue.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import org.jetbrains.annotations.NotNull;

public final class QueuedDispatcher extends CoroutineDispatcher {

    @kotlin.jvm.JvmField
    @NotNull
    public final DispatchQueue dispatchQueue = new DispatchQueue();

    public QueuedDispatcher() {
    }

    @Override
    public boolean isDispatchNeeded(@NotNull CoroutineContext context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // When the immediate main dispatcher needs to dispatch, as it does off the main thread,
        // this does too; otherwise the queue's canRun() decides.
        if (kotlinx.coroutines.Dispatchers.getMain().getImmediate().isDispatchNeeded(context)) {
            return true;
        } else {
            return !this.dispatchQueue.canRun();
        }
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        // Every dispatched block goes to the queue along with its context, and the queue decides
        // when it runs.
        this.dispatchQueue.enqueue(context, block);
    }
}
