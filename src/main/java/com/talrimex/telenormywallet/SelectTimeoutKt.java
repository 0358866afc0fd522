/*
 * Adds a timeout clause to a coroutine select: if no other clause is chosen within timeMillis,
 * block runs and its value becomes the select's result. addDelayedTimeout is an alias that
 * forwards to addOnTimeout, which calls kotlinx's onTimeout.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.selects.OnTimeoutKt;
import org.jetbrains.annotations.NotNull;

public final class SelectTimeoutKt {
    @ExperimentalApi
    public static final <R> void addOnTimeout(@NotNull kotlinx.coroutines.selects.SelectBuilder<? super R> $this$addOnTimeout, long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout($this$addOnTimeout, timeMillis, block);
    }

    @ExperimentalApi
    public static final <R> void addDelayedTimeout(@NotNull kotlinx.coroutines.selects.SelectBuilder<? super R> $this$addDelayedTimeout, long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        addOnTimeout($this$addDelayedTimeout, timeMillis, block);
    }
}
