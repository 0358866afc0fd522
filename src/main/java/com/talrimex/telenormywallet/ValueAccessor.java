package com.talrimex.telenormywallet;

/** A property that also exposes a setter. */
public interface ValueAccessor<V> extends ReadableProperty<V> {

  interface Setter<V>
          extends ReadableProperty.Accessor<V>, KFunctionModifiers<KotlinUnit> {}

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
