package com.talrimex.telenormywallet;

/**
 * A value that can be read.
 */
public interface ReadableValue<T> {
    /**
     * Implementations decide whether the value can change between reads.
     */
    T getValue();
}
