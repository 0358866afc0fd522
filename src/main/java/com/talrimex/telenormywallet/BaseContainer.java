/*
 * Static helpers for kotlin.Lazy: lazyOf wraps a value as an already-initialized Lazy, and
 * getLazyValue serves as a property-delegate getter, rejecting null arguments before returning the
 * Lazy's value.
 */
package com.talrimex.telenormywallet;

import kotlin.InitializedLazyImpl;
import org.jetbrains.annotations.NotNull;

public class BaseContainer {
    @NotNull
    public static final <T> kotlin.Lazy<T> lazyOf(T t) {
        return new InitializedLazyImpl(t);
    }

    @InlineOnly
    public static final <T> T getLazyValue(kotlin.Lazy<? extends T> $this$getLazyValue, Object obj, kotlin.reflect.KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$getLazyValue, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return $this$getLazyValue.getValue();
    }
}
