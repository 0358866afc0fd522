package com.talrimex.telenormywallet;

import kotlin.reflect.KProperty;

@SinceVersion(version = "1.4")
public interface ValueConverter<T, D> {

    /**
     * Converts input into the type described by valueClass, which must not be null.
     */
    D convert(T input, @NotNull KProperty<?> valueClass);

}
