package com.talrimex.telenormywallet;

/**
 * Base map whose map iterator walks the entry set.
 */
public abstract class AbstractMapIterable<K, V> implements IterableEntryMap<K, V> {

    @Override
    public CacheMap<K, V> mapIterator() {
        return new MapEntryIterator<K,V>( entrySet());
    }
}
