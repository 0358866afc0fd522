/*
 * Map iterator with no elements, shared as one raw-typed singleton; getInstance hands it out under
 * any key and value types without copying.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.ResettableIterator;
import org.apache.commons.collections4.iterators.AbstractEmptyMapIterator;

public class EmptyCache<K, V> extends AbstractEmptyMapIterator<K, V> implements CacheMap<K, V>, ResettableIterator<K> {

    public static final CacheMap instance = new EmptyCache<>();

    public static <K, V> CacheMap<K, V> getInstance() {
        return instance;
    }
}
