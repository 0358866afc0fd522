/*
 * Readable and settable value whose implementations supply their own equality test for two values.
 */
package com.talrimex.telenormywallet;

public interface MutableEquatableValue<T> extends ReadableValue<T>, ValueSource<T> {
    @Override
    T getValue();

    boolean valueEquals(T first, T second);

    void setValue(T value);
}
