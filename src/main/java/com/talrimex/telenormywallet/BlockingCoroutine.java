/*
 * Runs a coroutine while blocking the calling thread until it finishes, then returns its result or
 * throws its failure. joinBlocking loops on the waiting thread: it processes the next event loop
 * event, checks for completion, and otherwise parks for the time the loop reported.
 * afterCompletion wakes blockedThread when completion happens elsewhere, so the loop checks again.
 * If a time source is installed, it replaces LockSupport for parking and unparking, and the thread
 * is registered with it for the whole wait. The event loop's use count is raised before the wait
 * and lowered in a finally block.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\nkotlinx/coroutines/BlockingCoroutine\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,102:1\n1#2:103\n*E\n")
public final class BlockingCoroutine<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    /**
     * The thread that afterCompletion unparks, so it must be the thread that runs joinBlocking.
     */
    @NotNull
    public final Thread blockedThread;
    /**
     * May be null. The wait then has no events to process and parks for Long.MAX_VALUE, relying on
     * afterCompletion to wake it.
     */
    @Nullable
    public final kotlinx.coroutines.EventLoop eventLoop;

    public BlockingCoroutine(@NotNull CoroutineContext context, @NotNull Thread blockedThread, @Nullable kotlinx.coroutines.EventLoop eventLoop) {
        super(context, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    // Wakes the blocked thread unless completion happens on that thread itself.
    @Override
    public void afterCompletion(@Nullable Object state) {
        // A completion on the blocked thread itself needs no wakeup, because that thread is not
        // parked and checks isCompleted on its next pass.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Thread.currentThread(), this.blockedThread)) {
            Thread thread = this.blockedThread;
            kotlinx.coroutines.AbstractTimeSource timeSource = kotlinx.coroutines.AbstractTimeSourceKt.getTimeSource();
            kotlin.Unit unit;
            if (timeSource != null) {
                timeSource.unpark(thread);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            // LockSupport.unpark is used only when no time source is installed.
            if (unit == null) {
                LockSupport.unpark(thread);
            }
        }
    }

    /**
     * Parks the current thread while waiting, so call it on blockedThread; otherwise the wakeups
     * from afterCompletion go to a different thread.
     */
    public final T joinBlocking() {
        try {
            kotlinx.coroutines.CompletedExceptionally completedExceptionally = null;
            kotlinx.coroutines.AbstractTimeSource timeSource = kotlinx.coroutines.AbstractTimeSourceKt.getTimeSource();
            if (timeSource != null) {
                timeSource.registerTimeLoopThread();
            }
            try {
                kotlinx.coroutines.EventLoop loop = this.eventLoop;
                if (loop != null) {
                    // Paired with decrementUseCount in the inner finally block, so the count is
                    // restored even when the wait throws.
                    loop.incrementUseCount(false);
                }
                joinLoop:
                {
                    try {
                        // Thread.interrupted clears the interrupt flag. On interrupt the loop
                        // ends, the coroutine is cancelled with an InterruptedException, and that
                        // same exception is thrown.
                        while (!Thread.interrupted()) {
                            kotlinx.coroutines.EventLoop currentLoop = this.eventLoop;
                            // processNextEvent returns how long to park before the next event is
                            // due.
                            long parkNanos = currentLoop == null ? Long.MAX_VALUE : currentLoop.processNextEvent();
                            // Checked after processing events, so a completion caused by an event
                            // exits without parking.
                            if (this.isCompleted()) {
                                break joinLoop;
                            }
                            kotlinx.coroutines.AbstractTimeSource parkSource = kotlinx.coroutines.AbstractTimeSourceKt.getTimeSource();
                            kotlin.Unit parked;
                            if (parkSource != null) {
                                parkSource.parkNanos(this, parkNanos);
                                parked = kotlin.Unit.INSTANCE;
                            } else {
                                parked = null;
                            }

                            if (parked == null) {
                                // parkNanos can return early or without cause; the loop then
                                // simply checks again.
                                LockSupport.parkNanos(this, parkNanos);
                            }
                        }
                        InterruptedException interruptedException = new InterruptedException();
                        this.cancelCoroutine(interruptedException);
                        throw interruptedException;
                    } finally {
                        kotlinx.coroutines.EventLoop finishedLoop = this.eventLoop;
                        if (finishedLoop != null) {
                            finishedLoop.decrementUseCount(false);
                        }
                    }
                }
            } finally {
                kotlinx.coroutines.AbstractTimeSource finishedSource = kotlinx.coroutines.AbstractTimeSourceKt.getTimeSource();
                if (finishedSource != null) {
                    finishedSource.unregisterTimeLoopThread();
                }
            }
            // A failed coroutine's state is CompletedExceptionally, and its cause is thrown. Any
            // other state is the result and is cast to T.
            Object state = kotlinx.coroutines.JobSupportKt.unboxState(this.getState$kotlinx_coroutines_core());
            if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                completedExceptionally = (kotlinx.coroutines.CompletedExceptionally) state;
            }
            if (completedExceptionally != null) {
                throw completedExceptionally.cause;
            }
            return (T) state;
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, checked or not, without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean isScopedCoroutine() {
        // Returns true.
        return true;
    }

    // Lets checked throwables pass without being declared.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // Because of erasure the cast to E is not checked, so the original throwable is thrown as
        // is. This method never returns normally; its return type only lets callers write throw.
        throw (E) thrown;
    }
}
