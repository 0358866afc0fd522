package com.talrimex.telenormywallet;

import org.apache.commons.collections4.IterableMap;

/**
 * Base map whose map iterator walks the entry set.
 */
public abstract class AbstractMapIterable<K, V> implements IterableMap<K, V> {

    @Override
    public CacheMap<K, V> mapIterator() {
        return new MapEntryIterator<K,V>( entrySet());
    }
}
