/*
 * Wraps another map iterator so callers can walk the keys and read the values but not change the
 * map. Reading calls pass straight through, while setValue and remove always throw
 * UnsupportedOperationException.
 */
package com.talrimex.telenormywallet;

/**
 * A map iterator that reads through another one and refuses every change.
 */
public final class ReadOnlyMapIterator<K, V> implements CacheMap<K, V> {
    public final CacheMap<? extends K, ? extends V> iterator;

    /**
     * Rejects null at once. An iterator that is already this wrapper is handed back as it is, so
     * wrapping twice adds no second layer.
     */
    public static <K, V> CacheMap<K, V> wrap(CacheMap<? extends K, ? extends V> iterator) {
        if (iterator == null) {
            throw new NullPointerException("MapIterator must not be null");
        }
        if (iterator instanceof ReadOnlyMapIterator) {
            // Only the element types are widened here. The wrapper refuses every write, so no
            // value of a wider type is ever put back through it.
            @SuppressWarnings("unchecked")
            CacheMap<K, V> readOnly = (CacheMap<K, V>) iterator;
            return readOnly;
        }
        return new ReadOnlyMapIterator<K, V>(iterator);
    }

    private ReadOnlyMapIterator(CacheMap<? extends K, ? extends V> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public K next() {
        // Returns the key it advanced to, as the wrapped iterator does; getKey and getValue then
        // read that same entry.
        return iterator.next();
    }

    @Override
    public K getKey() {
        return iterator.getKey();
    }

    @Override
    public V getValue() {
        return iterator.getValue();
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException("setValue() is not supported");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove() is not supported");
    }
}
