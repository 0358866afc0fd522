/*
 * Sends each write straight to the inherited wrapped map, so this view and that map share one set
 * of entries.
 */
package com.talrimex.telenormywallet;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A map with a default function whose changes go to the wrapped map.
 */
public class MutableDefaultValueMapImpl<K, V> extends DefaultValueMapImpl<K, V>
        implements MutableDefaultValueMap<K, V> {
    public MutableDefaultValueMapImpl(Map<K, V> map, Function1<? super K, ? extends V> defaultValue) {
        super(map, defaultValue);
    }

    @Override
    public V put(K key, V value) {
        // Returns what the wrapped map returns, the earlier value or null; the default function is
        // not consulted on writes or removals.
        return map.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> other) {
        map.putAll(other);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
