package com.talrimex.telenormywallet;

import java.util.Map;

/**
 * A read-only map view with an implicit default: a missing key reads as the default function's
 * value for it (only through {@link #getOrImplicitDefault}; get still returns null).
 */
public interface DefaultValueMap<K, V> extends Map<K, V> {
    Map<K, V> getMap();

    /**
     * Only absent keys get the default; a key mapped to null reads as null.
     */
    V getOrImplicitDefault(K key);
}
