/*
 * Time source backed by System.nanoTime and shared through SHARED. Its readings suit elapsed-time
 * measurement only.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class SystemClock2 extends AbstractTimeSource {

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @NotNull
    public static final SystemClock2 SHARED = new SystemClock2();
}
