package com.talrimex.telenormywallet;

public final class ThrowableCheckKt {
    // Reified type check; T is substituted at the inlined call site
    public static final <T> boolean isThrowable(kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> function1) {
        kotlin.jvm.internal.Intrinsics.reifiedOperationMarker(3, "T");
        // instanceof Object is true for any non-null argument and false for null.
        return function1 instanceof Object;
    }

}
