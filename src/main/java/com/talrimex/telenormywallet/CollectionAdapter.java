package com.talrimex.telenormywallet;

import java.util.Set;

/**
 * Adapts to a set of T; subclasses fix the set type S.
 */
public abstract class CollectionAdapter<T, S extends Set<T>> {
    /**
     * Each subclass decides which Set implementation is made.
     */
    public abstract S createSet();
}
