package com.talrimex.telenormywallet;

/**
 * Adapts a one-argument function into a cancel handler that receives the cancellation cause.
 */
public final class InvokeOnCancel extends CancelHandlerBase {

    @NotNull
    public final OneArgFunction<Throwable, KotlinUnit> handler;

    public InvokeOnCancel(@NotNull OneArgFunction<? super Throwable, KotlinUnit> handler) {
        this.handler = (OneArgFunction<Throwable, KotlinUnit>) handler;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails this cast with ClassCastException.
        onCancellation((Throwable) o);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void onCancellation(@Exported Throwable cause) {
        this.handler.invoke(cause);
    }
}
