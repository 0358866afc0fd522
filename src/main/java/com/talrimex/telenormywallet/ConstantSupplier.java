package com.talrimex.telenormywallet;

import dagger.Lazy;
import dagger.internal.Preconditions;
import androidx.annotation.Nullable;

/**
 * Holds a fixed instance and returns it from {@link #get()}.
 *
 * @param <T> the type of value
 */
public final class ConstantSupplier<T> implements ValueHolder<T>, Lazy<T> {

  /** Shared instance holding {@code null}. */
  public static final ConstantSupplier<Object> EMPTY = new ConstantSupplier<>(null);

  public final T singule;

  public ConstantSupplier(/* @Nullable */ T value) {
    this.singule = value;
  }

  /**
   * Wraps a value that must be non-null.
   *
   * @throws NullPointerException if value is null
   */
  public static <T> ValueHolder<T> of(T value) {
    // Rejects null; use ofNullable when null is acceptable.
    return new ConstantSupplier<>(Preconditions.checkNotNull(value, "instance cannot be null"));
  }

  /** Wraps the value, or returns {@link #empty()} if it is null. */
  public static <T> ValueHolder<T> ofNullable(T value) {
    // A null value gets the shared EMPTY instance instead of a new wrapper.
    return value == null ? empty() : new ConstantSupplier<>(value);
  }

  /** Returns the shared instance holding {@code null}. */
  public static <T> ConstantSupplier<T> empty() {
    // The unchecked cast holds because EMPTY stores null, which is valid for any T.
    @SuppressWarnings("unchecked")
    ConstantSupplier<T> t = (ConstantSupplier<T>) EMPTY;
    return t;
  }

  @Override
  public final T get() {
    return singule;
  }

}
