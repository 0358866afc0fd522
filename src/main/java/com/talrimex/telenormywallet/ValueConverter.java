/*
 * Converts an input of type T to type D, given a Kotlin property.
 */
package com.talrimex.telenormywallet;

import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

@SinceVersion(version = "1.4")
public interface ValueConverter<T, D> {

    D convert(T input, @NotNull KProperty<?> valueClass);

}
