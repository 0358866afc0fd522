package com.talrimex.telenormywallet;

/**
 * Adds a write method to the read access of ValueAccessor.
 */
public interface ValueAccessor2<T, V> extends ValueAccessor<T, V> {

    @Override
    V read(T thisRef, @NotNull KProperty<?> property);
    void write(T thisRef, @NotNull KProperty<?> property, V value);
}
