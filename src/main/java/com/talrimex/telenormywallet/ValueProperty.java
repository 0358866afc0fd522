/*
 * Property interface combining Kotlin's KProperty1 with ValueAccessor. It adds a non-null setter
 * accessor and a set method taking receiver and value.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public interface ValueProperty<T, V> extends kotlin.reflect.KProperty1<T, V>, ValueAccessor<V> {

    public static final class PropertyDefaults {
        public static void clear() {
        }
    }

    public interface PropertySetter<T, V> extends ValueAccessor.Setter<V>, BiInvocable<T, V, kotlin.Unit> {
    }

    @NotNull
    PropertySetter<T, V> getSetter();

    void set(T t, V v);
}
