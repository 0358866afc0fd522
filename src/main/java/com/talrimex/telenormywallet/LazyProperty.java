/*
 * Interface joining KProperty and Function0, so a property can be read through get() or invoked as
 * a function; Getter combines the same two types, and Companion holds only an empty method.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyProperty<V> extends KProperty<V>, Function0<V> {

    @NotNull
    Getter<V> getGetter();

    V get();

    @Nullable
    @SinceKotlin(version = "1.1")
    Object getDelegate();

    public final class Companion {

        public static void doNothing() {}
    }

    static interface Getter<V> extends KProperty.Getter<V>, Function0<V> {


    }
}
