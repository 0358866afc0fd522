package com.talrimex.telenormywallet;

/**
 * Reads a class file held in buffer.
 */
public class ClassFileReader {
    public final byte[] buffer;

    /**
     * Keeps the array as passed, so later changes to it are seen here.
     */
    public ClassFileReader(byte[] buffer) {
        this.buffer = buffer;
    }
}
