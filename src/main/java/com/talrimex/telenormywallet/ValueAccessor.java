package com.talrimex.telenormywallet;

/** A property that also exposes a setter. */
public interface ValueAccessor<V> extends kotlin.reflect.KProperty<V> {

  interface Setter<V>
          extends kotlin.reflect.KProperty.Accessor<V>, KFunctionModifiers<kotlin.Unit> {}

  @NotNullable
  Setter<V> getSetter();

  final class Defaults {

    /**
     * The body is empty, so calling reset has no effect.
     */
    public static void reset() {

    }

  }
}
