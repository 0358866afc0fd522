/*
 * Supplies a value from get(), which may throw ConcurrentException.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.lang3.concurrent.ConcurrentException;

public interface ThrowingSupplier<T> {
    T get() throws ConcurrentException;
}
