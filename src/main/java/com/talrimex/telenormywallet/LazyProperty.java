package com.talrimex.telenormywallet;

/**
 * getDelegate may return null. Companion holds only a no-op method.
 */
public interface LazyProperty<V> extends KProperty<V>, DefaultProvider<V> {

    @NotNull
    Getter<V> getGetter();

    V get();

    @NullableResult
    @SinceKotlin(version = "1.1")
    Object getDelegate();

    public final class Companion {

        public static void doNothing() {}
    }

    static interface Getter<V> extends KProperty.GetterAccessor<V>, DefaultProvider<V> {


    }
}
