package com.talrimex.telenormywallet;

import android.os.Looper;

/**
 * A tool to make sure a class is called from only one thread.
 */
public final class ThreadAssert {

    /**
     * This field means something only once asserted is true.
     */
    public long threadId;
    public boolean asserted;

    /** Return non-bound assert - one that needs to late-bind to a specific thread. */
    public static ThreadAssert unbound() {
        return new ThreadAssert();
    }

    /** Return assert bound to caller's thread. */
    public static ThreadAssert forCurrentThread() {
        ThreadAssert assert_ = new ThreadAssert();
        assert_.bindToCurrentThread();
        return assert_;
    }

    /** Return assert bound to the main thread. */
    public static ThreadAssert forMainThread() {
        // no need for the pre-condition check - this is the binding.
        ThreadAssert assert_ = new ThreadAssert();

        // The fields are set directly rather than through bindToCurrentThread, since a fresh
        // instance cannot already be bound.
        assert_.asserted = true;
        assert_.threadId = Looper.getMainLooper().getThread().getId();

        return assert_;
    }

    /** Bind assert to caller's thread. */
    public void bindToCurrentThread() {
        // A thread can be bound only once. A second bind fails even if it comes from the same
        // thread.
        Preconditions3.check(!asserted, "Assert thread can be set only once");
        this.asserted = true;
        this.threadId = Thread.currentThread().getId();
    }

    /**
     * Make sure the calling thread is the bound thread.
     */
    public void assertOwnerThread() throws AssertionError {
        // An unbound assert fails here rather than passing silently.
        Preconditions3.check(asserted, "Assert thread not set");
        Preconditions3.check(threadId == Thread.currentThread().getId(), "Called from wrong thread");
    }
}
