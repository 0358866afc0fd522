/*
 * Wraps a BidiMap so that subclasses can override only the operations they need. Ordinary map
 * calls go through the AbstractMapDecorator base. Each bidirectional call here passes unchanged to
 * the wrapped map returned by decorated().
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.map.AbstractMapDecorator;
import java.util.Set;

public abstract class AbstractBidiMapDecorator<K, V> extends AbstractMapDecorator<K, V> implements BidiMap<K, V> {
  /**
   * Requiring a BidiMap here lets decorated() narrow the stored map's type; the base class holds
   * the wrapped map.
   */
  public AbstractBidiMapDecorator(BidiMap<K, V> map) {
    super(map);
  }

  @Override public BidiMap<K, V> decorated() {
    // The cast is safe because the constructor only accepts a BidiMap.
    return (BidiMap<K, V>) super.decorated();
  }

  @Override public K getKey(Object value) {
    return decorated().getKey(value);
  }

  @Override public BidiMap<V, K> inverseBidiMap() {
    return decorated().inverseBidiMap();
  }

  @Override public CacheMap<K, V> mapIterator() {
    return decorated().mapIterator();
  }

  @Override public K removeValue(Object value) {
    return decorated().removeValue(value);
  }

  @Override public Set<V> valueSet() {
    return decorated().valueSet();
  }
}
