/*
 * Wraps a map so it can be read through the Map interface while put, remove, putAll and clear
 * throw. All reads, equality and hashing go straight to the wrapped map, and getOrImplicitDefault
 * adds a computed fallback for absent keys.
 */
package com.talrimex.telenormywallet;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Read-only view of a map with a default function; the changing methods throw.
 */
public class DefaultValueMapImpl<K, V> implements DefaultValueMap<K, V> {
    public final Map<K, V> map;
    public final Function1<? super K, ? extends V> defaultValue;

    @SuppressWarnings("unchecked")
    public DefaultValueMapImpl(Map<K, ? extends V> map, Function1<? super K, ? extends V> defaultValue) {
        // The unchecked cast only widens the declared value type; since the mutators throw, no
        // value is ever stored through this view.
        this.map = (Map<K, V>) map;
        this.defaultValue = defaultValue;
    }

    @Override
    public Map<K, V> getMap() {
        return map;
    }

    @Override
    public V getOrImplicitDefault(K key) {
        V value = map.get(key);
        // The containsKey check tells a key mapped to null from an absent one: with {a=null}, key
        // a returns null while key b returns defaultValue.invoke(b); the default is computed on
        // each call and never stored.
        if (value == null && !map.containsKey(key)) {
            return defaultValue.invoke(key);
        }
        return value;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<V> values() {
        return map.values();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V put(K key, V value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public V remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> other) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing are the wrapped map's, so this view equals any map holding the same
        // entries.
        return map.equals(other);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
