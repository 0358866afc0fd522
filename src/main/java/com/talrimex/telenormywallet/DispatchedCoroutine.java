package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public class DispatchedCoroutine<T>
extends kotlinx.coroutines.AbstractCoroutine<T>
implements StackFrameProvider {
    @JvmFieldMarker
    @NotNull
    public final CoroutineContinuation<T> continuation;

    public DispatchedCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull CoroutineContinuation<? super T> continuation) {
        super(coroutineContext, true, true);
        this.continuation = (CoroutineContinuation<T>) continuation;
    }

    @Override
    public final boolean R0() {
        return true;
    }

    @Override
    public void A1(@Exported Object object) {
        // Resumes the stored continuation directly on the current thread, with the result passed
        // through ResultRecovery.
        CoroutineContinuation<T> continuation = this.continuation;
        continuation.resumeWith(ResultRecovery.recover(object, continuation));
    }

    @Override
    public void T(@Exported Object object) {
        // Unlike A1, resumes through the intercepted continuation, so the resumption goes to its
        // dispatcher and can be cancelled.
        DispatchedResumer.resumeCancellable(IntrinsicsKt__IntrinsicsJvmKt.intercepted(this.continuation), ResultRecovery.recover(object, this.continuation), null, 2, null);
    }

    @Override
    @Exported
    public final StackFrameProvider getCallerFrame() {
        // Only continuations that are themselves StackFrameProvider can serve as a caller frame;
        // any other yields null.
        CoroutineContinuation<T> caller = this.continuation;
        if (!(caller instanceof StackFrameProvider)) {
            caller = null;
        }
        return (StackFrameProvider)caller;
    }

    @Override
    @Exported
    public final StackTraceElement getStackTraceElement() {
        // This coroutine contributes no stack frame of its own.
        return null;
    }
}
