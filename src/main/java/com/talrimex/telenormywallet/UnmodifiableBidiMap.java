/*
 * Read-only view over another BidiMap. clear, put, putAll, remove and removeValue throw
 * UnsupportedOperationException. The key, value and entry views and the map iterator are wrapped
 * in read-only forms. The inverse is built lazily and linked back to this map.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.Unmodifiable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.map.UnmodifiableEntrySet;
import org.apache.commons.collections4.set.UnmodifiableSet;

public final class UnmodifiableBidiMap<K, V> extends AbstractBidiMapDecorator<K, V> implements Unmodifiable {
    /**
     * Cached read-only inverse; it is null until inverseBidiMap is first called.
     */
    public UnmodifiableBidiMap<V, K> inverse;

    /**
     * A map that already carries Unmodifiable is returned as it is, so decorating twice does not
     * stack wrappers. The cast is unchecked.
     */
    public static <K, V> BidiMap<K, V> decorate(BidiMap<? extends K, ? extends V> map) {
        if (map instanceof Unmodifiable) {
            return (BidiMap<K, V>) map;
        }
        return new UnmodifiableBidiMap<K, V>(map);
    }

    public UnmodifiableBidiMap(BidiMap<? extends K, ? extends V> map) {
        // Casts away the wildcards unchecked, so the decorator can hold the map as a BidiMap of K
        // and V.
        super((BidiMap<K, V>) map);
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return UnmodifiableEntrySet.unmodifiableEntrySet(super.entrySet());
    }

    @Override
    public synchronized BidiMap<V, K> inverseBidiMap() {
        // Built once under the method's lock; the new inverse points back here, so inverting it
        // returns this object instead of a new wrapper.
        if (inverse == null) {
            inverse = new UnmodifiableBidiMap<V, K>(decorated().inverseBidiMap());
            inverse.inverse = this;
        }
        return inverse;
    }

    @Override
    public Set<K> keySet() {
        return UnmodifiableSet.unmodifiableSet(super.keySet());
    }

    @Override
    public CacheMap<K, V> mapIterator() {
        return ReadOnlyMapIterator.wrap(decorated().mapIterator());
    }

    @Override
    public V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> mapToCopy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public K removeValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection values() {
        // Routed through valueSet so the values collection is read-only too.
        return this.valueSet();
    }

    @Override
    public Set<V> valueSet() {
        return UnmodifiableSet.unmodifiableSet(super.valueSet());
    }
}
