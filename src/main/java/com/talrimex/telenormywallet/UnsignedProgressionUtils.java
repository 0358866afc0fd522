/*
 * Computes, for unsigned 32-bit progressions, the last value reached from start toward end by
 * step, and rejects a zero step.
 */
package com.talrimex.telenormywallet;

/**
 * The last element an unsigned int progression reaches (IntProgression's constructor).
 */
public final class UnsignedProgressionUtils {
    private UnsignedProgressionUtils() {
    }

    public static int getLastElement(int start, int end, int step) {
        if (step > 0) {
            // Example: start 0, end 0xFFFFFFFF and step 16: unsigned 0 is below 4294967295, the
            // remainder is 15, so last is 4294967280.
            return Integer.compareUnsigned(start, end) >= 0 ? end : end - differenceModulo(end, start, step);
        } else if (step < 0) {
            return Integer.compareUnsigned(start, end) <= 0 ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    public static int differenceModulo(int a, int b, int c) {
        int ac = Integer.remainderUnsigned(a, c);
        int bc = Integer.remainderUnsigned(b, c);
        return Integer.compareUnsigned(ac, bc) >= 0 ? ac - bc : ac - bc + c;
    }
}
