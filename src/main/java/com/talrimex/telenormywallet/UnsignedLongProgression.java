/*
 * Stores an unsigned 64-bit progression whose last field is normalized to the final value actually
 * reached from first by step; lastElement computes it once, in the constructor.
 */
package com.talrimex.telenormywallet;

/**
 * An unsigned long progression from first to last by step (UnsignedLongRange's base).
 */
public class UnsignedLongProgression {
    public final long first;
    public final long last;
    public final long step;

    public UnsignedLongProgression(long start, long endInclusive, long step, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        if (step == 0L) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    public final long first() {
        return first;
    }

    public final long last() {
        return last;
    }

    public static long lastElement(long start, long end, long step) {
        if (step > 0) {
            // Example: start 1, end 10 and step 4 give differenceModulo 1 and last 9 (1, 5, 9);
            // when start is not below end, end is returned unchanged.
            return Long.compareUnsigned(start, end) >= 0 ? end : end - differenceModulo(end, start, step);
        }
        // Example: start 10, end 2 and step -3 give differenceModulo 2 and last 4 (10, 7, 4);
        // -step is positive because the constructor rejects Long.MIN_VALUE.
        return Long.compareUnsigned(start, end) <= 0 ? end : end + differenceModulo(start, end, -step);
    }

    /**
     * Computes (a - b) mod c with all three read as unsigned, adding c back when a's remainder is
     * below b's.
     */
    public static long differenceModulo(long a, long b, long c) {
        long ac = Long.remainderUnsigned(a, c);
        long bc = Long.remainderUnsigned(b, c);
        return Long.compareUnsigned(ac, bc) >= 0 ? ac - bc : ac - bc + c;
    }
}
