/*
 * Runs each submitted task at once on the caller's thread, with no queue; INSTANCE is a ready-made
 * shared instance.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Executor;
import org.jetbrains.annotations.NotNull;

public final class DirectExecutor implements Executor {
    @NotNull
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(@NotNull Runnable runnable) {
        runnable.run();
    }
}
