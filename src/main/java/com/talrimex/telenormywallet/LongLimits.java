/*
 * Holds bit-size constants and the long value bounds, plus two empty static methods.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class LongLimits {
    public static final int BYTE_SIZE_BITS = 8;
    @NotNull
    public static final LongLimits INSTANCE = new LongLimits();
    /**
     * 64 bits at 8 bits per byte gives a long size of 8 bytes; the min and max equal Long's own
     * bounds.
     */
    public static final int LONG_SIZE_BITS = 64;
    public static final long MAX_LONG_VALUE = Long.MAX_VALUE;
    public static final long MIN_LONG_VALUE = Long.MIN_VALUE;

    @SinceKotlin(version = "1.3")
    public static void noopFirst() {
    }

    @SinceKotlin(version = "1.3")
    public static void noopSecond() {
    }
}
