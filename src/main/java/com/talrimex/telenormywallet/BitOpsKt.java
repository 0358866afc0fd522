/*
 * Gives bit counts, rotations and single-bit extraction for byte and short by widening to int and
 * calling Integer's bit methods, masking or padding first so that sign extension and the 32-bit
 * width do not change the results.
 */
package com.talrimex.telenormywallet;

public class BitOpsKt {
    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final int countLeadingZeroBits(byte b) {
        // Masking with 255 drops sign-extended bits, and the int has 24 extra leading zeros, so b
        // = 16 gives 27 - 24 = 3.
        return Integer.numberOfLeadingZeros(b & 255) - 24;
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final int countLeadingZeroBits(short s) {
        return Integer.numberOfLeadingZeros(s & 65535) - 16;
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final int countOneBits(byte b) {
        // Without the mask, b = -1 would count 32 ones instead of 8.
        return Integer.bitCount(b & 255);
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final int countOneBits(short s) {
        return Integer.bitCount(s & 65535);
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final int countTrailingZeroBits(byte b) {
        // Setting bit 8 caps the count, so b = 0 gives 8 rather than 32.
        return Integer.numberOfTrailingZeros(b | 256);
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final int countTrailingZeroBits(short s) {
        return Integer.numberOfTrailingZeros(s | 65536);
    }

    @SinceVersion(version = "1.6")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    public static final byte rotateLeft(byte b, int i) {
        // Any count, even a negative one, maps to 0..7, so i = -1 rotates by 7. A shift of 0
        // leaves b unchanged because (b & 255) >>> 8 is 0.
        int shift = i & 7;
        // The byte cast drops bits above bit 7, so 0x81 rotated by 1 gives 0x02 | 0x01 = 0x03.
        return (byte) ((b << shift) | ((b & 255) >>> (8 - shift)));
    }

    @SinceVersion(version = "1.6")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    public static final short rotateLeft(short s, int i) {
        int shift = i & 15;
        return (short) ((s << shift) | ((s & 65535) >>> (16 - shift)));
    }

    @SinceVersion(version = "1.6")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    public static final byte rotateRight(byte b, int i) {
        int shift = i & 7;
        return (byte) ((b << (8 - shift)) | ((b & 255) >>> shift));
    }

    @SinceVersion(version = "1.6")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    public static final short rotateRight(short s, int i) {
        int shift = i & 15;
        return (short) ((s << (16 - shift)) | ((s & 65535) >>> shift));
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final byte takeHighestOneBit(byte b) {
        // Unmasked, b = -1 would give bit 31, which casts to byte 0; masked, it gives 128, which
        // casts to -128.
        return (byte) Integer.highestOneBit(b & 255);
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final short takeHighestOneBit(short s) {
        return (short) Integer.highestOneBit(s & 65535);
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final byte takeLowestOneBit(byte b) {
        // No mask is needed because sign extension only sets bits above the lowest set one.
        return (byte) Integer.lowestOneBit(b);
    }

    @SinceVersion(version = "1.4")
    @UsesOptIn(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @InlineOnlyMarker
    public static final short takeLowestOneBit(short s) {
        return (short) Integer.lowestOneBit(s);
    }
}
