package com.talrimex.telenormywallet;

/**
 * A {@link DefaultValueMap} whose changes go to the map it wraps.
 */
public interface MutableDefaultValueMap<K, V> extends DefaultValueMap<K, V> {
}
