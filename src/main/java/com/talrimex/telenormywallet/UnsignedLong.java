package com.talrimex.telenormywallet;

/**
 * A boxed unsigned 64-bit value (UnsignedLongRange's bounds); it compares and prints as unsigned.
 */
public final class UnsignedLong implements Comparable<UnsignedLong> {
    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }

    public static UnsignedLong box(long value) {
        return new UnsignedLong(value);
    }

    /** The unsigned value held in these 64 bits (the bits stay as they are). */
    public static long of(long value) {
        return value;
    }

    public static String asString(long value) {
        return Long.toUnsignedString(value);
    }

    public long unbox() {
        return data;
    }

    @Override
    public int compareTo(UnsignedLong other) {
        // Unsigned order, so -1 (2^64-1) sorts above 1.
        return Long.compareUnsigned(data, other.data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedLong && ((UnsignedLong) other).data == data;
    }

    @Override
    public int hashCode() {
        // Agrees with equals on the raw bits.
        return Long.hashCode(data);
    }

    @Override
    public String toString() {
        // Prints as unsigned, so -1 prints as 18446744073709551615.
        return asString(data);
    }
}
