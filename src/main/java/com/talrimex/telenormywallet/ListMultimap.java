package com.talrimex.telenormywallet;

import java.util.Collection;
import java.util.List;

/**
 * A multimap whose values for one key form a list.
 */
public interface ListMultimap<K, V> {
    /**
     * get and remove accept any Object key, while getList is typed by K.
     */
    Collection<V> get(Object key);

    List<V> getList(K key);

    Collection<V> remove(Object key);

    List<V> removeList(Object key);
}
