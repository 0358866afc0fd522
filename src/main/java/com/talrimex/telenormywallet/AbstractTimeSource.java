package com.talrimex.telenormywallet;

/**
 * A clock read in nanoseconds, replaceable so that time can be controlled.
 */
public abstract class AbstractTimeSource {
    /**
     * This returns nanoseconds. A subclass may return fixed or stepped values to control time.
     */
    public abstract long nanoTime();
}
