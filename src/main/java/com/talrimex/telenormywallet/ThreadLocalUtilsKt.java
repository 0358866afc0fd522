package com.talrimex.telenormywallet;

import kotlinx.coroutines.internal.Symbol;

public final class ThreadLocalUtilsKt {

    public static void noop() {}

    @NotNull
    public static final <T> ThreadLocal<T> newThreadLocal(@NotNull Symbol scope) {
        return new ThreadLocal<>();
    }
}
