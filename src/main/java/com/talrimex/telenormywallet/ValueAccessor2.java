/*
 * Extends Kotlin's ReadOnlyProperty with setValue, so one delegate can both read and write a
 * property.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public interface ValueAccessor2<T, V> extends kotlin.properties.ReadOnlyProperty<T, V> {

    @Override
    V getValue(T thisRef, @NotNull kotlin.reflect.KProperty<?> property);
    void setValue(T thisRef, @NotNull kotlin.reflect.KProperty<?> property, V value);
}
