package com.talrimex.telenormywallet;

import java.util.Map;
import org.apache.commons.collections4.KeyValue;
import org.apache.commons.collections4.keyvalue.DefaultMapEntry;

/**
 * Default {@link KeyValueEntry} implementation.
 */
public class DefaultKeyValue<K, V> extends KeyValueEntry<K, V>
{
    /**
     * Creates a key-value pair of {@code null} key and value.
     */
    public DefaultKeyValue()
    {
        super(null, null);
    }
    
    @Override
    public K setKey(K key)
    {
        // Only the same instance is rejected; an equal but distinct pair is allowed. Holding
        // itself would make hashCode and equals recurse without end.
        if (key == this)
        {
            throw new IllegalArgumentException("DefaultKeyValue may not contain itself as a key.");
        }
        return super.setKey(key);
    }
    
    public Map.Entry<K, V> asEntry()
    {
        return new DefaultMapEntry<K, V>(this);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof DefaultKeyValue))
        {
            return false;
        }
        DefaultKeyValue<?,?> other = (DefaultKeyValue<?,?>) o;
        // Keys and values are compared null-safely. Only DefaultKeyValue instances can be equal,
        // never a plain Map.Entry.
        if (getKey() == null ? other.getKey() != null : !getKey().equals(other.getKey()))
        {
            return false;
        }
        if (getValue() == null ? other.getValue() != null : !getValue().equals(other.getValue()))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode()
    {
        // This is the Map.Entry hash formula. For example, a key hash of 5 and a value hash of 3
        // give 5 ^ 3 = 6. A null key or value counts as 0.
        return (getKey() == null ? 0 : getKey().hashCode())
                ^ (getValue() == null ? 0 : getValue().hashCode());
    }
    
    @Override
    public V setValue(V value)
    {
        if (value == this)
        {
            throw new IllegalArgumentException("DefaultKeyValue may not contain itself as a value.");
        }
        return super.setValue(value);
    }

    /**
     * Creates a key-value pair with the given key and value.
     *
     * @param key the key.
     * @param value the value.
     */
    public DefaultKeyValue(K key, V value)
    {
        super(key, value);
    }
    
    /**
     * Creates a copy of a key-value pair.
     *
     * @param source the source key-value pair.
     */
    public DefaultKeyValue(KeyValue<? extends K, ? extends V> source)
    {
        super(source.getKey(), source.getValue());
    }
    
    /**
     * Creates a copy of a {@link Map.Entry}.
     *
     * @param source the source map entry.
     */
    public DefaultKeyValue(Map.Entry<? extends K, ? extends V> source)
    {
        super(source.getKey(), source.getValue());
    }
}
