package com.talrimex.telenormywallet;

/**
 * A source of values of type T.
 */
public interface ValueSource<T> {
}
