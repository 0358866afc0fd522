/*
 * Converts between coroutine dispatchers and Java executors. An object that already wraps the
 * other kind is unwrapped rather than wrapped again, so converting a dispatcher to an executor and
 * back returns the original dispatcher. The ExecutorService overload always builds a new
 * dispatcher.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import org.jetbrains.annotations.NotNull;

public final class CoroutineExecutorsKt {
    @NotNull
    public static final Executor asExecutor(@NotNull CoroutineDispatcher $this$asExecutor) {
        ExecutorCoroutineDispatcher executorDispatcher;
        CoroutineDispatcher coroutineDispatcher = $this$asExecutor;
        if (coroutineDispatcher instanceof ExecutorCoroutineDispatcher) {
            executorDispatcher = (ExecutorCoroutineDispatcher) $this$asExecutor;
        } else {
            executorDispatcher = null;
        }
        ExecutorCoroutineDispatcher executorDispatcher2 = executorDispatcher;
        // A dispatcher that is not executor-backed, or whose getExecutor returns null, falls
        // through to a new DispatcherBackedExecutor that wraps it.
        Executor executor = executorDispatcher2 != null ? executorDispatcher2.getExecutor() : null;
        return executor == null ? new DispatcherBackedExecutor($this$asExecutor) : executor;
    }

    @kotlin.jvm.JvmName(name = "from")
    @NotNull
    public static final CoroutineDispatcher asCoroutineDispatcher(@NotNull Executor $this$asCoroutineDispatcher) {
        DispatcherBackedExecutor dispatcherExecutor;
        if ($this$asCoroutineDispatcher instanceof DispatcherBackedExecutor) {
            dispatcherExecutor = (DispatcherBackedExecutor) $this$asCoroutineDispatcher;
        } else {
            dispatcherExecutor = null;
        }
        DispatcherBackedExecutor dispatcherExecutor2 = dispatcherExecutor;
        // Only a DispatcherBackedExecutor is unwrapped, by reading its dispatcher field. Any other
        // executor, or a wrapper whose field is null, gets a new ExecutorCoroutineDispatcherImpl.
        CoroutineDispatcher coroutineDispatcher = dispatcherExecutor2 != null ? dispatcherExecutor2.dispatcher : null;
        return coroutineDispatcher == null ? new ExecutorCoroutineDispatcherImpl($this$asCoroutineDispatcher) : coroutineDispatcher;
    }

    @HiddenMember
    public static void initialize() {
    }

    @kotlin.jvm.JvmName(name = "from")
    @NotNull
    public static final ExecutorCoroutineDispatcher asExecutorCoroutineDispatcher(@NotNull ExecutorService $this$asCoroutineDispatcher) {
        // Unlike the Executor overload, this never unwraps and builds a new dispatcher on every
        // call.
        return new ExecutorCoroutineDispatcherImpl($this$asCoroutineDispatcher);
    }
}
