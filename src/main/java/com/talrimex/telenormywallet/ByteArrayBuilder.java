/*
 * Appends shorts, ints and byte runs to data, high byte first, growing the array as needed; only
 * the first length bytes of data hold written content.
 */
package com.talrimex.telenormywallet;

/**
 * A growable byte array written big-endian, as class files are.
 */
public class ByteArrayBuilder {
    public byte[] data = new byte[64];
    public int length;

    public ByteArrayBuilder putShort(int s) {
        ensure(2);
        data[length++] = (byte) (s >>> 8);
        data[length++] = (byte) s;
        return this;
    }

    public ByteArrayBuilder putInt(int i) {
        ensure(4);
        data[length++] = (byte) (i >>> 24);
        data[length++] = (byte) (i >>> 16);
        data[length++] = (byte) (i >>> 8);
        data[length++] = (byte) i;
        return this;
    }

    public ByteArrayBuilder putBytes(byte[] b, int off, int len) {
        ensure(len);
        System.arraycopy(b, off, data, length, len);
        length += len;
        return this;
    }

    private void ensure(int size) {
        if (length + size > data.length) {
            // Doubles the capacity, or takes the exact size needed if doubling is not enough: 64
            // bytes with 10 used and 200 more needed grows to 210.
            byte[] grown = new byte[Math.max(2 * data.length, length + size)];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
    }
}
