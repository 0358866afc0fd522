package com.talrimex.telenormywallet;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

@SourceDebugInfo("SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\nkotlinx/coroutines/BlockingCoroutine\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,102:1\n1#2:103\n*E\n")
public final class BlockingCoroutine<T> extends kotlinx.coroutines.a<T> {
    @NotNull
    public final Thread blockedThread;
    @CanBeNull
    public final EventLoop eventLoop;

    /**
     * The thread given here is the one joinBlocking is expected to park and the one T wakes.
     */
    public BlockingCoroutine(@NotNull CoroutineContext context, @NotNull Thread blockedThread, @CanBeNull EventLoop eventLoop) {
        super(context, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    // Wakes the blocked thread unless completion happens on that thread itself.
    @Override
    public void T(@CanBeNull Object state) {
        if (!NullChecks.areEqual(Thread.currentThread(), this.blockedThread)) {
            Thread thread = this.blockedThread;
            TimeSource timeSource = TimeSources.get();
            KotlinUnit unit;
            // A registered TimeSource takes the unpark; LockSupport is the fallback when none is
            // set.
            if (timeSource != null) {
                timeSource.unpark(thread);
                unit = KotlinUnit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                LockSupport.unpark(thread);
            }
        }
    }

    /**
     * Runs the event loop on the calling thread until this job completes. Returns the result or
     * throws the failure's cause. On interrupt it passes an InterruptedException to b0 and then
     * throws it.
     */
    public final T joinBlocking() {
        try {
            CompletedExceptionally completedExceptionally = null;
            TimeSource timeSource = TimeSources.get();
            if (timeSource != null) {
                // Paired with unregisterTimeLoopThread in the outer finally, so registration is
                // undone on every exit.
                timeSource.registerTimeLoopThread();
            }
            try {
                EventLoop loop = this.eventLoop;
                if (loop != null) {
                    // The use count goes up before looping and down in the inner finally. This
                    // keeps it balanced on interrupt or exception.
                    EventLoop.incrementUseCount$default(loop, false, 1, null);
                }
                joinLoop:
                {
                    try {
                        while (!Thread.interrupted()) {
                            EventLoop currentLoop = this.eventLoop;
                            // Without an event loop the timeout is Long.MAX_VALUE, so the thread
                            // waits for an unpark, usually from T.
                            long parkNanos = currentLoop == null ? Long.MAX_VALUE : currentLoop.processNextEvent();
                            // Checked after each event so that completion caused by that event
                            // exits without parking.
                            if (this.j()) {
                                break joinLoop;
                            }
                            TimeSource parkSource = TimeSources.get();
                            KotlinUnit parked;
                            if (parkSource != null) {
                                parkSource.parkNanos(this, parkNanos);
                                parked = KotlinUnit.INSTANCE;
                            } else {
                                parked = null;
                            }

                            if (parked == null) {
                                // Parking can return early; the loop re-checks completion and
                                // interrupt each time.
                                LockSupport.parkNanos(this, parkNanos);
                            }
                        }
                        InterruptedException interruptedException = new InterruptedException();
                        this.b0(interruptedException);
                        throw interruptedException;
                    } finally {
                        EventLoop finishedLoop = this.eventLoop;
                        if (finishedLoop != null) {
                            EventLoop.decrementUseCount$default(finishedLoop, false, 1, null);
                        }
                    }
                }
            } finally {
                TimeSource finishedSource = TimeSources.get();
                if (finishedSource != null) {
                    finishedSource.unregisterTimeLoopThread();
                }
            }
            Object state = JobStates.unboxState(this.J0());
            if (state instanceof CompletedExceptionally) {
                completedExceptionally = (CompletedExceptionally) state;
            }
            if (completedExceptionally != null) {
                throw completedExceptionally.cause;
            }
            return (T) state;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; writing it as a throw ends the method without
            // declaring checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean R0() {
        return true;
    }

    // Lets checked throwables pass without being declared.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
