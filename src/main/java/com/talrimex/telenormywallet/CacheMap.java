/*
 * Declares a map iterator that steps through keys with next and reads, replaces or removes the
 * current entry.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.MapIterator;
import java.util.Iterator;

public interface CacheMap<K, V> extends MapIterator<K, V> {
    @Override
    boolean hasNext();

    @Override
    K next();

    @Override
    void remove();

    K getKey();

    V getValue();

    V setValue(V value);
}
