/*
 * Static helpers: noop does nothing, and newThreadLocal returns a new, empty ThreadLocal on every
 * call without using its Symbol argument.
 */
package com.talrimex.telenormywallet;

import kotlinx.coroutines.internal.Symbol;
import org.jetbrains.annotations.NotNull;

public final class ThreadLocalUtilsKt {

    public static void noop() {}

    @NotNull
    public static final <T> ThreadLocal<T> newThreadLocal(@NotNull Symbol scope) {
        return new ThreadLocal<>();
    }
}
