/*
 * Wraps an int whose 32 bits are read as an unsigned number; equality and hashing use the raw
 * bits, while printing uses the unsigned reading.
 */
package com.talrimex.telenormywallet;

/**
 * A boxed unsigned 32-bit value (IntProgression's elements); it prints as unsigned.
 */
public final class UnsignedInt {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    public static UnsignedInt box(int value) {
        return new UnsignedInt(value);
    }

    public int unbox() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedInt && ((UnsignedInt) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        // Example: data -1 prints as 4294967295, not as -1.
        return Integer.toUnsignedString(data);
    }
}
