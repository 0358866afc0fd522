/*
 * Builds a Map from a map of per-key providers. Each get call invokes every key's provider once
 * and returns the collected values as an unmodifiable map in the providers' iteration order. The
 * nested Builder collects providers through put and putAll, including deprecated overloads that
 * first adapt javax.inject providers, and build wraps the accumulated map. One shared empty
 * provider serves maps that have no entries.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerCollections;

import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MapProviderFactory<K, V> extends MapFactoryBase<K, V, V>
{
    public static final Provider<Map<Object, Object>> EMPTY_PROVIDER;

    public static <K, V> Builder<K, V> builder(final int n) {
        return new Builder<K, V>(n);
    }
    
    public MapProviderFactory(final Map<K, Provider<V>> map) {
        super(map);
    }
    
    @SuppressWarnings("unchecked")
    public static <K, V> Provider<Map<K, V>> emptyProvider() {
        // One empty-map provider is reused for all type arguments through an unchecked cast. This
        // works because an empty map holds no keys or values of any type.
        return (Provider<Map<K, V>>) (Provider) MapProviderFactory.EMPTY_PROVIDER;
    }
    
    @Override
    public Map<K, V> get() {
        // The map is presized for the number of providers. Values are fetched fresh on each call,
        // not cached between calls.
        final Map<K, V> result = DaggerCollections.newLinkedHashMapWithExpectedSize(this.providerMap().size());
        final Iterator<Map.Entry<K, Provider<V>>> iterator = this.providerMap().entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<K, Provider<V>> entry = iterator.next();
            result.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(result);
    }
    
    static {
        EMPTY_PROVIDER = ConstantSupplier.of(Collections.emptyMap());
    }
    
    public static final class Builder<K, V> extends MapFactoryBase.Builder<K, V, V>
    {
        public Builder(final int n) {
            super(n);
        }
        
        public MapProviderFactory<K, V> build() {
            return new MapProviderFactory<K, V>(super.map);
        }
        
        /**
         * Adapts a javax.inject.Provider and then goes through put.
         */
        @Deprecated
        public Builder<K, V> putProvider(final K k, final javax.inject.Provider<V> providerHolder) {
            return this.put(k, Providers.asDaggerProvider(providerHolder));
        }
        
        @Override
        public Builder<K, V> put(final K k, final Provider<V> provider) {
            super.put(k, provider);
            return this;
        }
        
        @Deprecated
        public Builder<K, V> putAllProvider(final javax.inject.Provider<Map<K, V>> providerHolder) {
            return this.putAll(Providers.asDaggerProvider(providerHolder));
        }
        
        @Override
        public Builder<K, V> putAll(final Provider<Map<K, V>> provider) {
            super.putAll(provider);
            return this;
        }
    }
}
