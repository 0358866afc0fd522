package com.talrimex.telenormywallet;

import org.apache.commons.collections4.KeyValue;

/**
 * A key-value pair.
 *
 */
public abstract class KeyValueEntry<K, V> implements KeyValue<K, V> {
    
    public K key;
    public V value;
    
    /**
     * Construct a new key-value pair.
     * 
     * @param key key
     * @param value value
     */
    public KeyValueEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }
    
    /**
     * Key setter.
     * 
     * @param key is the key
     * @return the replaced key
     */
    public K setKey(K key) {
        K oldKey = this.key;
        this.key = key;
        return oldKey;
    }
    
    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }
    
    /**
     * Value setter.
     * 
     * @param value is the value
     * @return the replaced value
     */
    public V setValue(V value) {
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }
    
    @Override
    public String toString() {
        // Formats as key=value, for example "a=1". A null key or value prints as "null".
        return getKey() + "=" + getValue();
    }
}
