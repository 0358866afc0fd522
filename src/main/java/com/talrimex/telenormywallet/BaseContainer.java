package com.talrimex.telenormywallet;

import kotlin.InitializedLazyImpl;

public class BaseContainer extends kotlin.d {
    @NotNull
    public static final <T> Lazy<T> lazyOf(T t) {
        // The value already exists, so getValue returns t with no deferred work.
        return new InitializedLazyImpl(t);
    }

    @InlineOnly
    public static final <T> T getLazyValue(Lazy<? extends T> $this$getLazyValue, Object obj, KProperty<?> property) {
        // Only the receiver and the property are null-checked. The value comes straight from
        // getValue.
        NullChecks.checkNotNullParameter($this$getLazyValue, "<this>");
        NullChecks.checkNotNullParameter(property, "property");
        return $this$getLazyValue.getValue();
    }
}
