/*
 * A singleton coroutine context element that serves as its own key. All context operations go to
 * the Element default implementations, so looking up INSTANCE as a key yields the element itself.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A coroutine context element that is its own key. */
public final class EmptyCoroutineContext2
    implements CoroutineContext.Element, CoroutineContext.Key<EmptyCoroutineContext2> {
  @NotNullable
  public static final EmptyCoroutineContext2 INSTANCE = new EmptyCoroutineContext2();

  @Override
  public <R> R fold(R initial,
      @NotNullable Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
  }

  @Override
  @MaybeNull
  public <E extends CoroutineContext.Element> E get(@NotNullable CoroutineContext.Key<E> key) {
    return CoroutineContext.Element.DefaultImpls.get(this, key);
  }

  @Override
  @NotNullable
  public CoroutineContext.Key<?> getKey() {
    // Returning this makes the element its own key: get(INSTANCE) finds it, and minusKey(INSTANCE)
    // removes it.
    return this;
  }

  @Override
  @NotNullable
  public CoroutineContext minusKey(@NotNullable CoroutineContext.Key<?> key) {
    return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
  }

  @Override
  @NotNullable
  public CoroutineContext plus(@NotNullable CoroutineContext context) {
    return CoroutineContext.Element.DefaultImpls.plus(this, context);
  }
}
