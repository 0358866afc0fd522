/*
 * Wraps a Kotlin one-argument function as a cancellation handler. invoke casts its argument to
 * Throwable, passes it through onCancellation to the stored function, and returns Unit.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class InvokeOnCancel extends CancelHandlerBase {

    @NotNull
    public final kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> handler;

    public InvokeOnCancel(@NotNull kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> handler) {
        // The unchecked cast narrows the wildcard type so the handler can be called with a
        // Throwable.
        this.handler = (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) handler;
    }

    @Override
    public Object invoke(Object o) {
        onCancellation((Throwable) o);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onCancellation(@Exported Throwable cause) {
        this.handler.invoke(cause);
    }
}
