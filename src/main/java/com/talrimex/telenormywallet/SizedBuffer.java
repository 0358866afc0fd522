package com.talrimex.telenormywallet;

/**
 * Adds no state; the capacity goes straight to BaseCode.
 */
public class SizedBuffer extends BaseCode {
    public SizedBuffer(int capacity) {
        super(capacity);
    }
}
