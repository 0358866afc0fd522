/*
 * Static helpers that narrow integral values to a byte holding their low eight bits, as storage
 * for an unsigned byte.
 */
package com.talrimex.telenormywallet;

public final class ByteUtilsKt {
    @InlineOnly
    @kotlin.WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte asUByte(byte b) {
        return b;
    }

    @InlineOnly
    @kotlin.WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte intToUByte(int i) {
        // Keeps the low eight bits: 300 becomes 44, and 255 becomes -1, whose bits read 255 as
        // unsigned.
        return (byte) i;
    }

    @InlineOnly
    @kotlin.WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte longToUByte(long j) {
        // Casts through int first; the low eight bits come out the same either way.
        return (byte) ((int) j);
    }

    @InlineOnly
    @kotlin.WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte shortToUByte(short s) {
        return (byte) s;
    }
}
