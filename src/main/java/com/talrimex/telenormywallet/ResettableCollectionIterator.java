package com.talrimex.telenormywallet;

import org.apache.commons.collections4.ResettableIterator;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A implementation of {@link ResettableIterator} that is constructed from a collection.
 * The collection is iterated internally with a "resettable iterator".
 */
public class ResettableCollectionIterator<E> implements ResettableIterator<E> {
    public final Collection<? extends E> collection;
    public Iterator<? extends E> current;

    /**
     * Constructor
     *
     * @param collection The collection this iterator would wrap.
     * @throws NullPointerException If the input is null
     */
    public ResettableCollectionIterator(Collection<? extends E> collection) {
        if (collection == null) {
            throw new NullPointerException("The collection must not be null");
        }

        this.collection = collection;
        reset();
    }

    public int size() {
        return collection.size();
    }

    @Override
    public boolean hasNext() {
        // True whenever the collection is non-empty, since next wraps around instead of ending.
        // Looping on hasNext over a non-empty collection never stops.
        return collection.size() > 0;
    }

    @Override
    public E next() {
        if (collection.size() == 0) {
            throw new NoSuchElementException("There are no elements for this iterator to loop on");
        }
        // At the end of the collection the iterator restarts, so with three elements the fourth
        // next returns the first again.
        if (!current.hasNext()) {
            reset();
        }
        return current.next();
    }

    @Override
    public void remove() {
        current.remove();
    }

    @Override
    public void reset() {
        // Makes a fresh iterator, so a remove right after reset has no returned element to act on.
        current = collection.iterator();
    }
}
