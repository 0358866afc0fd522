/*
 * Supplies CollectionAdapter with an empty natural-ordering TreeSet, so elements must be mutually
 * Comparable.
 */
package com.talrimex.telenormywallet;

import java.util.TreeSet;

public abstract class TreeSetBase<T> extends CollectionAdapter<T, TreeSet<T>> {
    @Override
    public TreeSet<T> createSet() {
        return new TreeSet<T>();
    }
}
