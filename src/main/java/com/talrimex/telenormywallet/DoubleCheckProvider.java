package com.talrimex.telenormywallet;

/**
 * Provides a {@link Lazy} backed by the delegate provider.
 */
public final class DoubleCheckProvider<T> implements Provider<Lazy<T>> {
    public final Provider<T> delegate;

    public DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Deprecated
    public static <T> Provider<Lazy<T>> fromLegacy(ProviderHolder<T> provider) {
        return create(Providers.fromHolder(provider));
    }

    /**
     * The delegate goes through Preconditions2.checkNotNull here, at creation, before any get().
     */
    public static <T> Provider<Lazy<T>> create(Provider<T> delegate) {
        return new DoubleCheckProvider<>(Preconditions2.checkNotNull(delegate));
    }

    @Override
    public Lazy<T> get() {
        return DoubleCheck.lazy(this.delegate);
    }
}
