package com.talrimex.telenormywallet;

import java.util.Collection;
import java.util.Set;

/**
 * Map that can also be searched by value; inverseBidiMap returns the value-to-key direction.
 */
public interface BidiMap<K, V> extends IterableMap<K, V> {
    BidiMap<V, K> inverseBidiMap();

    @Override
    V put(K key, V value);

    K removeValue(Object value);

    K getKey(Object value);

    Set<V> valueSet();

    @Override
    Collection<V> values();
}
