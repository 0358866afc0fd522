/*
 * Groups values under keys by keeping one collection per key in a backing map, which only the
 * constructor taking a map sets. get never writes to the map. It returns a WrappedCollection view
 * that looks the key up afresh on every call. The view creates the key's collection through the
 * subclass's createCollection on the first add. It drops the key through remove once a removal
 * leaves that collection empty. So a key stays in the map only while it has values, and a view
 * taken earlier still sees values added later.
 */
package com.talrimex.telenormywallet;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Base of the multimaps backed by a {@code Map<K, Collection<V>>}. A key is mapped only while it
 * has values: {@link #get} hands out a live view that creates the key's collection on the first
 * add and drops the key when its collection is emptied.
 */
public abstract class AbstractMapBasedMultimap<K, V> {
    private Map<K, Collection<V>> map;

    public AbstractMapBasedMultimap() {
    }

    @SuppressWarnings("unchecked")
    public AbstractMapBasedMultimap(Map<K, ? extends Collection<V>> map) {
        if (map == null) {
            throw new NullPointerException("Map must not be null.");
        }
        // The cast only changes the declared value type; the map is kept as given, and getMap
        // returns that same instance.
        this.map = (Map<K, Collection<V>>) map;
    }

    public Map<K, ? extends Collection<V>> getMap() {
        return map;
    }

    public abstract Collection<V> createCollection();

    @SuppressWarnings("unchecked")
    public Collection<V> get(Object key) {
        // Returns a view even for a key with no values; the map gains that key only when something
        // is added through the view.
        return wrappedCollection((K) key);
    }

    public Collection<V> wrappedCollection(K key) {
        return new WrappedCollection(key);
    }

    public Collection<V> remove(Object key) {
        Collection<V> removed = map.remove(key);
        // A missing key gives an immutable empty list rather than null, so callers can iterate the
        // result without a check.
        return removed == null ? Collections.<V>emptyList() : removed;
    }

    /**
     * The values of one key, read through to the backing map on every call.
     */
    public class WrappedCollection implements Collection<V> {
        public final K key;

        public WrappedCollection(K key) {
            this.key = key;
        }

        public Collection<V> getDelegate() {
            // The collection is looked up on every call rather than cached, so the view follows
            // collections that other views of the same key create or drop.
            return getMap().get(key);
        }

        private Collection<V> delegateOrNew() {
            Collection<V> delegate = getDelegate();
            // Creates the collection on first write: adding to key "a" when the map has no "a"
            // creates a collection, puts it under "a", then adds the value to it.
            if (delegate == null) {
                delegate = createCollection();
                map.put(key, delegate);
            }
            return delegate;
        }

        @Override
        public boolean add(V value) {
            return delegateOrNew().add(value);
        }

        @Override
        public boolean addAll(Collection<? extends V> other) {
            return delegateOrNew().addAll(other);
        }

        @Override
        public void clear() {
            Collection<V> delegate = getDelegate();
            if (delegate != null) {
                delegate.clear();
                // Drops the key once it has been emptied, so cleared keys do not remain in the
                // map.
                AbstractMapBasedMultimap.this.remove(key);
            }
        }

        @Override
        public Iterator<V> iterator() {
            // The iterator keeps the collection found at this moment; later lookups do not change
            // what it walks.
            final Collection<V> delegate = getDelegate();
            if (delegate == null) {
                return Collections.<V>emptyIterator();
            }
            final Iterator<V> iterator = delegate.iterator();
            return new Iterator<V>() {
                @Override
                public boolean hasNext() {
                    return iterator.hasNext();
                }

                @Override
                public V next() {
                    return iterator.next();
                }

                @Override
                public void remove() {
                    iterator.remove();
                    // Removing the last value of "a" through the iterator removes "a" from the
                    // map, while the iteration itself finishes on the captured collection.
                    removeKeyIfEmpty(delegate);
                }
            };
        }

        @Override
        public int size() {
            Collection<V> delegate = getDelegate();
            return delegate == null ? 0 : delegate.size();
        }

        @Override
        public boolean contains(Object obj) {
            Collection<V> delegate = getDelegate();
            return delegate != null && delegate.contains(obj);
        }

        @Override
        public boolean containsAll(Collection<?> other) {
            Collection<V> delegate = getDelegate();
            // With no values, only an empty argument is fully contained, which is how an empty
            // collection answers.
            return delegate == null ? other.isEmpty() : delegate.containsAll(other);
        }

        @Override
        public boolean isEmpty() {
            Collection<V> delegate = getDelegate();
            return delegate == null || delegate.isEmpty();
        }

        private void removeKeyIfEmpty(Collection<V> delegate) {
            if (delegate.isEmpty()) {
                AbstractMapBasedMultimap.this.remove(key);
            }
        }

        @Override
        public boolean remove(Object item) {
            Collection<V> delegate = getDelegate();
            if (delegate == null) {
                return false;
            }
            boolean result = delegate.remove(item);
            // Checked after every removal, so a key whose last value goes is dropped at once, e.g.
            // removing the only value of "a" removes "a".
            removeKeyIfEmpty(delegate);
            return result;
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            Collection<V> delegate = getDelegate();
            if (delegate == null) {
                return false;
            }
            boolean result = delegate.removeAll(c);
            removeKeyIfEmpty(delegate);
            return result;
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            Collection<V> delegate = getDelegate();
            if (delegate == null) {
                return false;
            }
            boolean result = delegate.retainAll(c);
            removeKeyIfEmpty(delegate);
            return result;
        }

        @Override
        public Object[] toArray() {
            Collection<V> delegate = getDelegate();
            return delegate == null ? new Object[0] : delegate.toArray();
        }

        @Override
        public <T> T[] toArray(T[] array) {
            Collection<V> delegate = getDelegate();
            // With no values, the empty list's toArray returns the given array, setting its first
            // slot to null if the array has any room.
            return delegate == null ? Collections.<V>emptyList().toArray(array) : delegate.toArray(array);
        }

        @Override
        public String toString() {
            Collection<V> delegate = getDelegate();
            return delegate == null ? "[]" : delegate.toString();
        }
    }
}
