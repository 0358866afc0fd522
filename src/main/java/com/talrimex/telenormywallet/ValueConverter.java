package com.talrimex.telenormywallet;

@SinceVersion(version = "1.4")
public interface ValueConverter<T, D> {

    /**
     * Converts input into the type described by valueClass, which must not be null.
     */
    D convert(T input, @NotNull PropertyRef<?> valueClass);

}
