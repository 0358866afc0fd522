/*
 * Keeps a launched block from running until the job starts: it is created inactive, with its
 * continuation prepared but undispatched, and onStart resumes that continuation through
 * startCoroutineCancellable on the context's dispatcher.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * A launched coroutine started with CoroutineStart.LAZY: its block runs once something starts it.
 */
public final class LazyJobCoroutine extends JobCoroutine {
    public final Continuation<kotlin.Unit> continuation;

    public LazyJobCoroutine(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        super(parentContext, false);
        // Passing this twice makes the coroutine the block's receiver scope and its completion, so
        // the block finishing ends the job.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
