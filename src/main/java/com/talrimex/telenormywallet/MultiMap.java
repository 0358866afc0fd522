package com.talrimex.telenormywallet;

import java.util.Collection;

/**
 * A map from a key to a collection of values.
 */
public interface MultiMap {
    /**
     * Raw collection types: callers cast the values themselves.
     */
    Collection getValues(Object key);

    Collection removeValues(Object key);
}
