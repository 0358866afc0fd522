package com.talrimex.telenormywallet;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.internal.Providers;

/**
 * Provides a {@link Lazy} backed by the delegate provider.
 */
public final class DoubleCheckProvider<T> implements Provider<Lazy<T>> {
    public final Provider<T> delegate;

    public DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Deprecated
    public static <T> Provider<Lazy<T>> fromLegacy(javax.inject.Provider<T> provider) {
        return create(Providers.asDaggerProvider(provider));
    }

    /**
     * The delegate goes through Preconditions.checkNotNull here, at creation, before any get().
     */
    public static <T> Provider<Lazy<T>> create(Provider<T> delegate) {
        return new DoubleCheckProvider<>(Preconditions.checkNotNull(delegate));
    }

    @Override
    public Lazy<T> get() {
        return DoubleCheck.lazy(this.delegate);
    }
}
