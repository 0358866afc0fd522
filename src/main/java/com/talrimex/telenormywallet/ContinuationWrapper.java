/*
 * Wraps a coroutine Continuation so that it reports a different CoroutineContext. Resumption goes
 * straight to the delegate, while getContext returns the supplied context. For stack-frame
 * inspection, the delegate is exposed as the caller frame only when it is itself a
 * CoroutineStackFrame, and the wrapper reports no stack trace element of its own.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    @NotNull
    public final Continuation<T> delegate;
    @NotNull
    public final CoroutineContext context;

    public ContinuationWrapper(@NotNull Continuation<? super T> continuation, @NotNull CoroutineContext coroutineContext) {
        this.delegate = (Continuation<T>) continuation;
        this.context = coroutineContext;
    }

    @Override
    public void resumeWith(@NotNull Object $result) {
        this.delegate.resumeWith($result);
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> it = this.delegate;
        return (CoroutineStackFrame) (!(it instanceof CoroutineStackFrame) ? null : it);
    }

    @Override
    @Nullable
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
