/*
 * Declares a two-way map on commons-collections IterableMap: besides lookups by key, it finds and
 * removes entries by value and exposes its inverse.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.IterableMap;
import java.util.Collection;
import java.util.Set;

public interface BidiMap<K, V> extends IterableMap<K, V> {
    BidiMap<V, K> inverseBidiMap();

    @Override
    V put(K key, V value);

    @Override
    CacheMap<K, V> mapIterator();

    K removeValue(Object value);

    K getKey(Object value);

    Set<V> valueSet();

    @Override
    Collection<V> values();
}
