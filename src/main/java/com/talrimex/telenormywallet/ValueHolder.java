/*
 * Dagger Provider subtype that adds no methods of its own.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Provider;

public interface ValueHolder<T> extends Provider<T> {
}
