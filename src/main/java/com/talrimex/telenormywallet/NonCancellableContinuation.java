package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;

/**
 * Coroutine that answers {@code false} to {@link #childCancelled} for every throwable.
 */
public final class NonCancellableContinuation<T> extends DispatchedCoroutine<T> {

    public NonCancellableContinuation(@NotNull CoroutineContext context, @NotNull kotlin.coroutines.Continuation<? super T> uCont) {
        super(context, uCont);
    }

    /**
     * Returns false for every throwable, cancellation included, without inspecting it.
     */
    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        return false;
    }
}
