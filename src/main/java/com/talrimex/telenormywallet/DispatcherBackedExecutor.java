/*
 * Lets code that takes an Executor run its work on a coroutine dispatcher.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import org.jetbrains.annotations.NotNull;

/**
 * An Executor that dispatches each runnable through a coroutine dispatcher.
 */
public final class DispatcherBackedExecutor implements Executor {
    @NotNull
    public final CoroutineDispatcher dispatcher;

    public DispatcherBackedExecutor(@NotNull CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(@NotNull Runnable block) {
        // No coroutine is involved, so the empty context is passed; where and when the block runs
        // is up to the dispatcher.
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public String toString() {
        // Logs then name the real dispatcher.
        return dispatcher.toString();
    }
}
