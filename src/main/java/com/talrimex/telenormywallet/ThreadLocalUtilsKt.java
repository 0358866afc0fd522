package com.talrimex.telenormywallet;

public final class ThreadLocalUtilsKt {

    public static void noop() {}

    @NotNull
    public static final <T> ThreadLocal<T> newThreadLocal(@NotNull ThreadLocalScope scope) {
        return new ThreadLocal<>();
    }
}
