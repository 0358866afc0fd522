package com.talrimex.telenormywallet;

/**
 * A map whose keys have an order, navigable by first, last, next and previous key.
 */
public interface OrderedMap<K, V> extends IterableMapping<K, V> {

  OrderedMapIterator<K, V> orderedMapIterator();

  K firstKey();

  K lastKey();

  K nextKey(K key);

  K previousKey(K key);

  @Override
  CacheMap mapIterator();
}
