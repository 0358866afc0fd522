package com.talrimex.telenormywallet;

import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the map factories: holds, in insertion order, the provider of each key's value.
 * Subclasses build the map they provide from it.
 */
public abstract class MapFactoryBase<K, V, V2> implements ValueHolder<Map<K, V2>> {
    public final Map<K, Provider<V>> contributingMap;

    public MapFactoryBase(Map<K, Provider<V>> map) {
        // A read-only view, not a copy. Any later change to the map given here shows through it.
        this.contributingMap = Collections.unmodifiableMap(map);
    }

    /** The provider of each key's value. */
    public final Map<K, Provider<V>> providerMap() {
        return contributingMap;
    }

    public abstract static class Builder<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> map;

        public Builder(int size) {
            // Sized for the expected entries, and keeps insertion order.
            this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
        }

        public Builder<K, V, V2> put(K key, Provider<V> providerOfValue) {
            // Null keys and null providers are refused, with "key" or "provider" in the message.
            map.put(Preconditions.checkNotNull(key, "key"), Preconditions.checkNotNull(providerOfValue, "provider"));
            return this;
        }

        /** Adds every entry of another map factory. */
        @SuppressWarnings("unchecked")
        public Builder<K, V, V2> putAll(Provider<Map<K, V2>> mapOfProviders) {
            // Works only for a MapFactoryBase; any other provider makes this cast throw
            // ClassCastException. Keys already present take the other factory's providers.
            map.putAll(((MapFactoryBase<K, V, ?>) (Provider<?>) mapOfProviders).contributingMap);
            return this;
        }
    }
}
