/*
 * A coroutine that hands its result to a stored caller continuation when it ends, as scoped
 * builders need. afterResume resumes the caller directly on the current thread. afterCompletion
 * resumes it through its interceptor in a cancellable way. The caller is also exposed as a stack
 * frame for debugging.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import org.jetbrains.annotations.NotNull;

public class DispatchedCoroutine<T>
extends kotlinx.coroutines.AbstractCoroutine<T>
implements CoroutineStackFrame {
    @kotlin.jvm.JvmField
    @NotNull
    public final Continuation<T> continuation;

    public DispatchedCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull Continuation<? super T> continuation) {
        super(coroutineContext, true, true);
        // Unchecked cast that narrows the wildcard continuation to T so it can be stored and
        // resumed with this coroutine's result.
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterResume(@Exported Object object) {
        Continuation<T> continuation = this.continuation;
        // recoverResult turns the completion state into a Result, either a success value or the
        // failure exception.
        continuation.resumeWith(kotlinx.coroutines.CompletionStateKt.recoverResult(object, continuation));
    }

    @Override
    public void afterCompletion(@Exported Object object) {
        // intercepted routes the resumption through the context's dispatcher, unlike the direct
        // call in afterResume.
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.continuation), kotlinx.coroutines.CompletionStateKt.recoverResult(object, this.continuation), null);
    }

    @Override
    @Exported
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> caller = this.continuation;
        // The caller is returned only when it is itself a stack frame; otherwise the result is
        // null.
        if (!(caller instanceof CoroutineStackFrame)) {
            caller = null;
        }
        return (CoroutineStackFrame)caller;
    }

    @Override
    @Exported
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
