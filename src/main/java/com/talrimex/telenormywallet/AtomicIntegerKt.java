/*
 * Static accessors that read and write an AtomicInteger's value through get and set, so callers
 * can treat it as a plain property.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class AtomicIntegerKt {
    public static final int getValue(@NotNull java.util.concurrent.atomic.AtomicInteger atomicInteger) {
        return atomicInteger.get();
    }

    public static final void setValue(@NotNull java.util.concurrent.atomic.AtomicInteger atomicInteger, int value) {
        atomicInteger.set(value);
    }
}
