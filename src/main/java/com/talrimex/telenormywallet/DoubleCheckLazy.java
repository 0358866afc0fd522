package com.talrimex.telenormywallet;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

/**
 * Provider implementation that memoizes the value returned from a delegate.
 *
 * <p>This doesn't use synchronization.
 *
 * @param <T> the type of instance that this {@link Provider} provides.
 */
public final class DoubleCheckLazy<T> implements Provider<T> {
  /**
   * This is a private sentinel object, so a provider that returns null still has its result
   * memoized.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckLazy(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Without locking, two threads can both see UNINITIALIZED and both call the delegate; each
   * thread then returns its own result.
   */
  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // provider is volatile and might become null after the check below
      Provider<T> providerReference = delegate;
      if (providerReference == null) {
        // the delegate is only cleared after the instance has been stored
        result = instance;
      } else {
        result = providerReference.get();
        instance = result;
        // Null out the reference to the provider. We are never going to need it again, so we can
        // make it eligible for GC.
        delegate = null;
      }
    }
    return (T) result;
  }

  /**
   * Adapts the holder to a Provider, then memoizes it through doubleCheck.
   */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> lazyOf(P delegate) {
    return doubleCheck(Providers.asDaggerProvider(delegate));
  }

  /** Wraps/returns a memoized provider, but does not re-wrap if the delegate already is one. */
  public static <P extends Provider<T>, T> Provider<T> doubleCheck(P delegate) {
    if (delegate instanceof DoubleCheckLazy || delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheckLazy<>(Preconditions.checkNotNull(delegate));
  }
}
