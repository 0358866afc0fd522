package com.talrimex.telenormywallet;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids unique within the process, counting up from 1.
 */
public final class IdGenerator {
    private static final AtomicInteger LAST_ID = new AtomicInteger();

    private IdGenerator() {
    }

    public static int nextId() {
        // Atomic, so no two threads get the same id. The first call returns 1, and after
        // Integer.MAX_VALUE the count wraps to negative numbers.
        return LAST_ID.incrementAndGet();
    }
}
