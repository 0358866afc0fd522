package com.talrimex.telenormywallet;

import java.util.Collection;

/**
 * Converts to a collection of T; subclasses fix the collection type C.
 */
public abstract class CollectionConverter<T, C extends Collection<T>> {
    /**
     * Each subclass decides which Collection implementation is made.
     */
    public abstract C createCollection();
}
