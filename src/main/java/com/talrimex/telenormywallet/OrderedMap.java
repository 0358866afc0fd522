/*
 * Map contract that extends commons-collections IterableMap with navigation in key order: first
 * and last key, the neighbours of a key, and an ordered iterator.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.IterableMap;
import org.apache.commons.collections4.OrderedMapIterator;

public interface OrderedMap<K, V> extends IterableMap<K, V> {

  OrderedMapIterator<K, V> orderedMapIterator();

  K firstKey();

  K lastKey();

  K nextKey(K key);

  K previousKey(K key);

  /**
   * Narrows the return type of mapIterator to CacheMap.
   */
  @Override
  CacheMap mapIterator();
}
