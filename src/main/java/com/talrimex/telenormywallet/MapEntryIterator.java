/*
 * Iterates over the keys of a map entry set while exposing the current entry's key and value, and
 * lets that value be replaced in place.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.ResettableIterator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapEntryIterator<K, V> implements CacheMap<K, V>, ResettableIterator<K> {
  public Set<Map.Entry<K, V>> entrySet;
  public transient Map.Entry<K, V> current;
  public transient Iterator<Map.Entry<K, V>> iterator;

  public MapEntryIterator(Set<Map.Entry<K, V>> entrySet) {
    this.entrySet = entrySet;
    reset();
  }


  public synchronized Map.Entry<K, V> currentEntry() {
    // Before the first next() call and after remove(), current is null, so getKey, getValue and
    // setValue throw IllegalStateException.
    if (null == current) throw new IllegalStateException();
    return current;
  }

  @Override
  public K getKey() {
    return currentEntry().getKey();
  }

  @Override
  public V getValue() {
    return currentEntry().getValue();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public K next() {
    current = iterator.next();
    return getKey();
  }

  @Override
  public void remove() {
    iterator.remove();
    current = null;
  }

  @Override
  public synchronized void reset() {
    // Starts a fresh pass over entrySet but leaves current as it was.
    iterator = entrySet.iterator();
  }

  @Override
  public V setValue(V value) {
    return currentEntry().setValue(value);
  }
}
