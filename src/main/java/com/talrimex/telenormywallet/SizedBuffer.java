package com.talrimex.telenormywallet;

/**
 * Adds no state; the capacity goes straight to BaseResponse.
 */
public class SizedBuffer extends BaseResponse {
    public SizedBuffer(int capacity) {
        super(capacity);
    }
}
