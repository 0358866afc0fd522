package com.talrimex.telenormywallet;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.selects.OnTimeout;

public final class SelectTimeoutKt {
    @ExperimentalApi
    public static final <R> void addOnTimeout(@NotNull kotlinx.coroutines.selects.SelectBuilder<? super R> $this$addOnTimeout, long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeout timeout = new OnTimeout(timeMillis);
        $this$addOnTimeout.g(timeout.b(), block);
    }

    @ExperimentalApi
    public static final <R> void addDelayedTimeout(@NotNull kotlinx.coroutines.selects.SelectBuilder<? super R> $this$addDelayedTimeout, long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        // Identical to addOnTimeout except that timeMillis first passes through DelayKt.e.
        addOnTimeout($this$addDelayedTimeout, DelayKt.e(timeMillis), block);
    }
}
