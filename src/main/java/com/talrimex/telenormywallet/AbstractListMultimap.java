/*
 * Implements a list-valued multimap over a map from each key to a list, where subclasses supply
 * every new list through createCollection. get and getList return a WrappedList view that holds
 * only the key and looks up the key's list in the backing map on each call, so a view made before
 * a key has values keeps working once a list is stored. Writes through the view or its
 * WrappedListIterator create and store a list when the key has none. Index removals drop the key
 * once its list becomes empty. removeList and remove detach a key's whole list and return an empty
 * list for an absent key.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.ListUtils;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Basic implementation of {@code ListMultimap<K, V>} backed by a
 * {@code Map<K, List<V>>}. The {@link #createCollection} method
 * defines the type of collection used for a given key.
 */

public abstract class AbstractListMultimap<K, V> extends
        AbstractMapBasedMultimap<K, V> implements ListMultimap<K, V>
{

    /**
     * Leaves the choice of backing map to the superclass's no-argument constructor.
     */
    public AbstractListMultimap()
    {
    }

    /** Creates a new multimap that uses the provided map. */
    public AbstractListMultimap(Map<K, ? extends List<V>> map)
    {
        // getMap later casts this map back to Map<K, List<V>>, so every value stored in it must be
        // a List.
        super(map);
    }

    /**
     * Called for a key's first write through a WrappedList or WrappedListIterator; the result
     * receives indexed insertions, so it must support add(int, V) and addAll(int, Collection).
     */
    @Override
    public abstract List<V> createCollection();

    @Override
    public Collection get(Object key)
    {
        // The cast to K is unchecked because of erasure, so a key of any type reaches the map
        // lookup unchanged.
        return getList((K) key);
    }

    @Override
    public List<V> getList(K key)
    {
        return wrappedCollection(key);
    }

    @Override
    public List<V> removeList(Object key)
    {
        // Detaching the list removes the key from the map; emptyIfNull turns an absent key into an
        // immutable empty list instead of null.
        return ListUtils.emptyIfNull((List<V>) getMap().remove(key));
    }

    @Override
    public List<V> wrappedCollection(K key)
    {
        // A new view is built on each call and stores no list of its own.
        return new WrappedList(key);
    }

    @Override
    public Collection remove(Object key)
    {
        return removeList(key);
    }

    @Override
    public Map<K, List<V>> getMap()
    {
        // The double cast through a raw Map bridges the superclass's map type to list values and
        // is unchecked.
        return (Map<K, List<V>>) (Map) super.getMap();
    }

    public class WrappedList extends AbstractMapBasedMultimap<K, V>.WrappedCollection
            implements List<V>
    {
        public WrappedList(K key)
        {
            super(key);
        }

        @Override
        public List<V> getDelegate()
        {
            // Returns null when the key currently has no list; every WrappedList method below
            // reads through this rather than a cached list.
            return getMap().get(key);
        }

        @Override
        public boolean addAll(int index, Collection<? extends V> c)
        {
            List<V> delegate = getDelegate();
            // With no stored list, a fresh one is filled first and stored only if addAll changed
            // it; adding an empty collection leaves the map untouched.
            if (delegate == null) {
                List<V> value = createCollection();
                boolean changed = value.addAll(index, c);
                if (changed) {
                    getMap().put(key, value);
                }
                return changed;
            } else {
                return delegate.addAll(index, c);
            }
        }

        @Override
        public V get(int index)
        {
            // For an absent key the lookup falls on an empty list, so every index is out of range.
            return ListUtils.emptyIfNull(getDelegate()).get(index);
        }

        @Override
        public V set(int index, V element)
        {
            // Never creates a list; an absent key falls on the immutable empty list.
            return ListUtils.emptyIfNull(getDelegate()).set(index, element);
        }

        @Override
        public void add(int index, V element)
        {
            List<V> delegate = getDelegate();
            // The new list is put in the map before the insertion, so if add then throws, for
            // example index 1 on the fresh list, the key stays mapped to an empty list.
            if (delegate == null) {
                List<V> value = createCollection();
                getMap().put(key, value);
                delegate = value;
            }
            delegate.add(index, element);
        }

        @Override
        public V remove(int index)
        {
            List<V> delegate = ListUtils.emptyIfNull(getDelegate());
            V oldValue = delegate.remove(index);
            // Removing the last element drops the key, so getDelegate returns null again and the
            // map keeps no empty entry on this path.
            if (delegate.isEmpty())
            {
                AbstractListMultimap.this.removeList(key);
            }
            return oldValue;
        }

        @Override
        public int indexOf(Object o)
        {
            return ListUtils.emptyIfNull(getDelegate()).indexOf(o);
        }

        @Override
        public int lastIndexOf(Object o)
        {
            return ListUtils.emptyIfNull(getDelegate()).lastIndexOf(o);
        }

        @Override
        public ListIterator<V> listIterator()
        {
            // The iterator binds to the key's list as it is when the iterator is created.
            return new WrappedListIterator(key);
        }

        @Override
        public ListIterator<V> listIterator(int index)
        {
            return new WrappedListIterator(key, index);
        }

        @Override
        public List<V> subList(int fromIndex, int toIndex)
        {
            // The sublist is a view of the stored list, so size changes through it never add or
            // drop the key in the map.
            return ListUtils.emptyIfNull(getDelegate()).subList(fromIndex, toIndex);
        }

        @Override
        public boolean equals(Object object)
        {
            List<V> delegate = getDelegate();
            if (delegate == null)
            {
                // With no stored list, the view equals any empty List, for example an empty
                // ArrayList.
                return Collections.<V> emptyList().equals(object);
            }

            if (!(object instanceof List<?>))
            {
                return false;
            }

            // isEqualList compares sizes, then elements pairwise in order.
            return ListUtils.isEqualList(delegate, (List) object);
        }

        @Override
        public int hashCode()
        {
            // Uses the List hash formula over the current delegate, matching the element-wise
            // equality above for a stored list.
            return ListUtils.hashCodeForList(getDelegate());
        }
    }

    /** ListIterator decorator. */
    public class WrappedListIterator implements ListIterator<V>
    {
        /**
         * key stays fixed; collection is the list captured at construction or after add, and
         * delegate iterates that list.
         */
        public final K key;
        public List<V> collection;
        public ListIterator<V> delegate;

        public WrappedListIterator(K key)
        {
            this.key = key;
            // An absent key gives an iterator over an empty list, so hasNext is false at once.
            this.collection = ListUtils.emptyIfNull((List<V>) getMap().get(key));
            this.delegate = collection.listIterator();
        }

        public WrappedListIterator(K key, int index)
        {
            this.key = key;
            this.collection = ListUtils.emptyIfNull(getMap().get(key));
            // index must lie between 0 and the list size, or listIterator throws.
            this.delegate = collection.listIterator(index);
        }

        @Override
        public boolean hasNext()
        {
            return delegate.hasNext();
        }

        @Override
        public V next()
        {
            return delegate.next();
        }

        @Override
        public boolean hasPrevious()
        {
            return delegate.hasPrevious();
        }

        @Override
        public V previous()
        {
            return delegate.previous();
        }

        @Override
        public int nextIndex()
        {
            return delegate.nextIndex();
        }

        @Override
        public int previousIndex()
        {
            return delegate.previousIndex();
        }

        @Override
        public void set(V value)
        {
            delegate.set(value);
        }

        @Override
        public void add(V value)
        {
            // When the key has no list in the map, a new one is created and stored and the
            // iterator switches to it before adding.
            if (getMap().get(key) == null)
            {
                // Collection becomes non-empty: need to add it.
                List<V> newList = createCollection();
                getMap().put(key, newList);
                collection = newList;
                // The fresh iterator starts at position 0, so the value goes to the front of the
                // new list.
                delegate = collection.listIterator();
            }
            delegate.add(value);
        }

        @Override
        public void remove()
        {
            delegate.remove();
            // Removing the last element through the iterator deletes the key from the map.
            if (collection.isEmpty())
            {
                getMap().remove(key);
            }
        }
    }
}
