/*
 * Concurrent map built from a fixed-size array of bucket chains, each bucket guarded by its own
 * Segment monitor that also counts that bucket's entries. indexFor scrambles a key's hash to pick
 * the bucket, and every single-key operation locks just that bucket. Whole-map operations such as
 * size, clear, containsValue and hashCode lock buckets one at a time in turn, so their results are
 * not one atomic snapshot. The table never resizes, so chains grow as entries are added. The key,
 * entry and value views read and write the live table, and their iterators copy one bucket at a
 * time into a pending list.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.KeyValue;
import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class StripedHashMap<K, V> extends AbstractMapIterable<K, V> {

  /**
   * Already odd and above 17, so the default request yields a table of exactly 255 buckets.
   */
  public static final int DEFAULT_CAPACITY = 255;
  /**
   * Each slot holds the head of a singly linked chain, or null for an empty bucket; its length is
   * fixed at construction.
   */
  public final Node2<K, V>[] table;
  /**
   * Parallel to table: locks[i] guards table[i] and stores that chain's entry count.
   */
  public final StripedHashMap.Segment[] locks;

  public StripedHashMap() {
    this(DEFAULT_CAPACITY);
  }

  public StripedHashMap(int size) {
    // Capacity is at least 17 and forced odd; for example 100 becomes 99, 16 becomes 17 and 18
    // becomes 17.
    int capacity = Math.max(17, size);
    if (capacity % 2 == 0) {
      capacity = capacity - 1;
    }
    table = new Node2[capacity];
    locks = new StripedHashMap.Segment[capacity];
    for (int i = 0; i < capacity; i++) {
      locks[i] = new StripedHashMap.Segment();
    }
  }

  /**
   * Static accessors that the inner views use to reach a given map's table, locks and bucket
   * index.
   */
  public static Node2[] getTable(StripedHashMap map) {
    return map.table;
  }

  public static Segment[] getLocks(StripedHashMap map) {
    return map.locks;
  }

  public static int indexOf(StripedHashMap map, Object key) {
    return map.indexFor(key);
  }

  public final int indexFor(Object key) {
    // Non-null keys can also land in bucket 0 and share its chain.
    if (key == null) {
      // always look at the first spot for null keys
      return 0;
    }
    // Scramble the hash code a bit to get a better distribution over the buckets
    int h = key.hashCode();
    // Each shift-add and shift-xor step mixes high and low bits of the hash code together before
    // the modulo, so codes that differ in only a few bits still tend to reach different buckets.
    h += ~(h << 15);
    h ^= h >>> 10;
    h += h << 3;
    h ^= h >>> 6;
    h += ~(h << 11);
    h ^= h >>> 16;

    // Java's % keeps the sign of h, so with 17 buckets an h giving remainder -5 is negated below
    // to index 5; the magnitude stays under table.length, so the index is always in range.
    int index = h % table.length;

    if (index < 0) {
      // A negative remainder is turned into a valid index
      index = index * -1;
    }

    return index;
  }

  @Override
  public void clear() {
    for (int i = 0; i < table.length; i++) {
      synchronized (locks[i]) {
        table[i] = null;
        locks[i].count = 0;
      }
    }
  }

  @Override
  public boolean containsKey(Object key) {
    // Keys match by identity or equals, so a null key finds a node whose key is null.
    int index = indexFor(key);
    synchronized (locks[index]) {
      for (Node2<K, V> node = table[index]; node != null; node = node.next) {
        Object k = node.getKey();
        if (k == key || (k != null && k.equals(key))) {
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public boolean containsValue(Object value) {
    for (int i = 0; i < table.length; i++) {
      synchronized (locks[i]) {
        for (Node2<K, V> node = table[i]; node != null; node = node.next) {
          Object v = node.getValue();
          if (v == value || (v != null && v.equals(value))) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public void runWithAllLocks(Runnable run) {
    if (run == null) {
      throw new NullPointerException();
    }
    lockAllAndRun(run, 0);
  }

  /**
   * Each recursion level nests one synchronized block, so the stack grows to table length plus one
   * frames; the locks are released in reverse order as the recursion unwinds, even if the action
   * throws.
   */
  public final void lockAllAndRun(Runnable action, int index) {
    if (index >= table.length) {
      action.run();
    } else {
      synchronized (locks[index]) {
        lockAllAndRun(action, index + 1);
      }
    }
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    // Returns a new view on each call; every view reads and writes this map's table.
    return new EntrySetView();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof Map)) {
      return false;
    }

    Map<?, ?> map = (Map<?, ?>) o;
    return entrySet().equals(map.entrySet());
  }

  @Override
  public V get(Object key) {
    // Returns null both for a missing key and for a key mapped to null; containsKey tells the two
    // apart.
    int index = indexFor(key);
    synchronized (locks[index]) {
      for (Node2<K, V> node = table[index]; node != null; node = node.next) {
        Object k = node.getKey();
        if (k == key || (k != null && k.equals(key))) {
          return node.getValue();
        }
      }
      return null;
    }
  }

  @Override
  public int hashCode() {
    // Sums each node's key-hash XOR value-hash, the sum the Map contract defines, so equal maps of
    // other classes hash alike.
    int result = 0;
    for (int i = 0; i < table.length; i++) {
      synchronized (locks[i]) {
        for (Node2<K, V> node = table[i]; node != null; node = node.next) {
          result += node.hashCode();
        }
      }
    }
    return result;
  }

  @Override
  public boolean isEmpty() {
    // Goes through size(), which locks every bucket in turn.
    return size() == 0;
  }

  @Override
  public Set<K> keySet() {
    return new KeySetView();
  }

  @Override
  public V put(K key, V value) {
    int index = indexFor(key);

    // Under the bucket lock an existing key gets its value replaced without changing the count;
    // otherwise a new node goes at the tail of the chain, or becomes the head of an empty bucket,
    // and the count grows by one.
    synchronized (locks[index]) {
      Node2<K, V> node = table[index];
      if (node != null) {
        Node2<K, V> previous = node;
        while (node != null) {
          Object k = node.getKey();
          if (k == key || (k != null && k.equals(key))) {
            Object v = node.getValue();
            node.setValue(value);
            return (V) v;
          }
          // previous trails node so that, when no key matches, it points at the last node for the
          // append.
          previous = node;
          node = node.next;
        }
        Node2<K, V> newNode = new Node2<K, V>();
        newNode.key = key;
        newNode.value = value;
        previous.next = newNode;
        locks[index].count++;
      } else {
        Node2<K, V> newNode = new Node2<K, V>();
        newNode.key = key;
        newNode.value = value;
        table[index] = newNode;
        locks[index].count++;
      }
    }
    // Reached only after inserting a new node; a replacement returns the old value earlier, and
    // that value may itself be null.
    return null;
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public V remove(Object key) {
    // Unlinks the first matching node, either moving the bucket head forward or linking prev past
    // it, then decrements that bucket's count.
    int index = indexFor(key);
    synchronized (locks[index]) {
      Node2<K, V> node = table[index];
      Node2<K, V> prev = null;

      while (node != null) {
        Object k = node.getKey();
        if ((k == key) || (k != null && k.equals(key))) {
          if (prev == null) {
            table[index] = node.next;
          } else {
            prev.next = node.next;
          }
          locks[index].count--;
          return node.getValue();
        }
        prev = node;
        node = node.next;
      }
      return null;
    }
  }

  @Override
  public int size() {
    int result = 0;
    for (int i = 0; i < table.length; i++) {
      synchronized (locks[i]) {
        result += locks[i].count;
      }
    }
    return result;
  }

  @Override
  public Collection<V> values() {
    return new ValuesView();
  }

  /**
   * Chain node that doubles as the entry object the views hand out; setValue writes straight into
   * the stored node and takes no bucket lock.
   */
  public static final class Node2<K, V> implements Map.Entry<K, V>, KeyValue<K, V> {
    public K key;
    public V value;
    public Node2<K, V> next;

    /**
     * Follows the Map.Entry contract: equal to any Entry with an equal key and an equal value,
     * where null matches only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof Entry)) {
        return false;
      }

      Entry entry = (Entry) o;
      return ((key == null) ? (entry.getKey() == null) : key.equals(entry.getKey())) &&
          ((value == null) ? (entry.getValue() == null) : value.equals(entry.getValue()));
    }

    @Override
    public K getKey() {
      return key;
    }

    @Override
    public V getValue() {
      return value;
    }

    @Override
    public int hashCode() {
      return ((key == null) ? 0 : key.hashCode()) ^ ((value == null) ? 0 : value.hashCode());
    }

    @Override
    public V setValue(V newValue) {
      V oldValue = value;
      value = newValue;
      return oldValue;
    }
  }

  /**
   * Monitor for one bucket that also holds its node count; clear, put and remove change the count
   * only while holding this monitor.
   */
  public static final class Segment {
    public int count;
  }

  public class EntrySetView extends AbstractSet<Map.Entry<K, V>> {

    @Override
    public void clear() {
      StripedHashMap.this.clear();
    }

    /**
     * A non-Entry argument throws ClassCastException from the cast; otherwise only the key's
     * bucket is searched for a node matching both key and value.
     */
    @Override
    public boolean contains(Object o) {
      Entry<K, V> entry = (Entry<K, V>) o;
      K key = entry.getKey();
      int index = indexFor(key);
      synchronized (locks[index]) {
        for (Node2<K, V> node = table[index]; node != null; node = node.next) {
          if (node.equals(entry)) {
            return true;
          }
        }
        return false;
      }
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
      return new EntryIterator();
    }

    /**
     * Removes only when key and value both match; the map's remove locks the same bucket again,
     * which Java monitors allow because they are reentrant.
     */
    @Override
    public boolean remove(Object o) {
      if (!(o instanceof Map.Entry)) {
        return false;
      }
      Entry<K, V> entry = (Entry<K, V>) o;
      K key = entry.getKey();
      int index = indexFor(key);
      synchronized (locks[index]) {
        for (Node2<K, V> node = table[index]; node != null; node = node.next) {
          if (node.equals(entry)) {
            StripedHashMap.this.remove(node.getKey());
            return true;
          }
        }
        return false;
      }
    }

    @Override
    public int size() {
      return StripedHashMap.this.size();
    }
  }

  public class KeyIterator extends HashIterator
      implements Iterator<K> {

    @Override
    public K next() {
      return nextEntry().getKey();
    }
  }

  public class KeySetView extends AbstractSet<K> {

    @Override
    public void clear() {
      StripedHashMap.this.clear();
    }

    @Override
    public boolean contains(Object key) {
      return containsKey(key);
    }

    @Override
    public Iterator<K> iterator() {
      return new KeyIterator();
    }

    /**
     * Finds the key under its bucket lock, then removes it through the map using the key object
     * stored in the node.
     */
    @Override
    public boolean remove(Object key) {
      int index = indexOf(StripedHashMap.this, key);
      synchronized (getLocks(StripedHashMap.this)[index]) {
        for (Node2<K, V> node = getTable(StripedHashMap.this)[index]; node != null; node = node.next) {
          Object k = node.getKey();
          if (k == key || (k != null && k.equals(key))) {
            StripedHashMap.this.remove(k);
            return true;
          }
        }
        return false;
      }
    }

    @Override
    public int size() {
      return StripedHashMap.this.size();
    }
  }

  public class EntryIterator extends HashIterator
      implements Iterator<Map.Entry<K, V>> {

    /**
     * Returns the stored Node2 itself, so setValue on it changes the map.
     */
    @Override
    public Entry<K, V> next() {
      return nextEntry();
    }
  }

  /**
   * Walks the table bucket by bucket, copying each chain into pending under that bucket's lock and
   * handing entries out from the list's end, so a chain comes out in reverse order and later
   * changes to an already copied bucket are not seen.
   */
  public class HashIterator {

    public final ArrayList<Map.Entry<K, V>> pending;
    /**
     * Next bucket to copy; it only increases, so each bucket is read once per iterator.
     */
    public int bucketIndex;
    /**
     * Entry from the last next(); remove() clears it, so a second remove() in a row throws
     * IllegalStateException.
     */
    public Map.Entry<K, V> lastReturned;

    public HashIterator() {
      pending = new ArrayList<Map.Entry<K, V>>();
    }

    public Map.Entry<K, V> nextEntry() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      // Taking the last element means the ArrayList shifts nothing on removal.
      return lastReturned = pending.remove(pending.size() - 1);
    }

    public boolean hasNext() {
      if (pending.size() > 0) {
        return true;
      }
      // Skips empty buckets and stops after the first non-empty one, so besides answering, hasNext
      // loads entries and advances bucketIndex; while entries are pending it returns at once.
      while (bucketIndex < getTable(StripedHashMap.this).length) {
        synchronized (getLocks(StripedHashMap.this)[bucketIndex]) {
          for (Node2<K, V> node = getTable(StripedHashMap.this)[bucketIndex]; node != null; node = node.next) {
            pending.add(node);
          }
          bucketIndex++;
          if (pending.size() > 0) {
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Removes by key through the map, locking that key's bucket; entries already copied into
     * pending are still returned afterwards.
     */
    public void remove() {
      if (lastReturned == null) {
        throw new IllegalStateException();
      }
      StripedHashMap.this.remove(lastReturned.getKey());
      lastReturned = null;
    }
  }

  public class ValueIterator extends HashIterator
      implements Iterator<V> {

    @Override
    public V next() {
      return nextEntry().getValue();
    }
  }

  /**
   * Overrides no contains or remove, so AbstractCollection implements those by iterating with
   * ValueIterator.
   */
  public class ValuesView extends AbstractCollection<V> {

    @Override
    public void clear() {
      StripedHashMap.this.clear();
    }

    @Override
    public Iterator<V> iterator() {
      return new ValueIterator();
    }

    @Override
    public int size() {
      return StripedHashMap.this.size();
    }
  }
}
