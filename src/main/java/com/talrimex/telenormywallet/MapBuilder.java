/*
 * Collects entries into an insertion-ordered LinkedHashMap sized for the expected count, then
 * hands out a read-only map.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public static <K, V> MapBuilder<K, V> newMapBuilder(int size) {
        return new MapBuilder<>(size);
    }

    public MapBuilder(int size) {
        this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    /**
     * An empty builder yields the shared immutable empty map; otherwise the result is an
     * unmodifiable view of this builder's map, so later put or putAll calls show through it.
     */
    public Map<K, V> build() {
        if (this.map.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(this.map);
    }

    /**
     * A repeated key replaces the value but keeps its first position: put(a,1), put(b,2), put(a,3)
     * iterates as a=3, b=2.
     */
    public MapBuilder<K, V> put(K key, V value) {
        this.map.put(key, value);
        return this;
    }

    public MapBuilder<K, V> putAll(Map<K, V> v) {
        this.map.putAll(v);
        return this;
    }
}
