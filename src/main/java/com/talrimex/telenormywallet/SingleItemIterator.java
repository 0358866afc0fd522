package com.talrimex.telenormywallet;

import org.apache.commons.collections4.ResettableIterator;
import java.util.NoSuchElementException;

/**
 * An iterator for providing iteration of a single item.
 *
 */
public class SingleItemIterator<E> implements ResettableIterator<E> {
    
    /**
     * Single element backing the iterator.
     */
    public E item;
    
    /**
     * Iteration is pending.
     */
    public boolean pending = true;
    
    /**
     * the remove() operation is supported.
     */
    public final boolean removable;
    
    /**
     * The element has been removed.
     */
    public boolean removed = false;
    
    /**
     * Construct a new iterator.
     * 
     * @param item single element to provide in iteration
     */
    public SingleItemIterator(E item) {
        // Defaults to allowing remove.
        this(item, true);
    }
    
    /**
     * Construct a new iterator.
     * 
     * @param item single element to provide in iteration
     * @param removable whether remove() is supported
     */
    public SingleItemIterator(E item, boolean removable) {
        this.item = item;
        this.removable = removable;
    }
    
    @Override
    public boolean hasNext() {
        return pending && !removed;
    }
    
    @Override
    public E next() {
        if (pending && !removed) {
            pending = false;
            return item;
        }
        throw new NoSuchElementException();
    }
    
    @Override
    public void remove() {
        if (!removable) {
            throw new UnsupportedOperationException();
        }
        // remove is allowed once, and only after next has returned the item.
        if (removed || pending) {
            throw new java.lang.IllegalStateException();
        }
        // The item reference is dropped. removed is never cleared, so hasNext stays false even
        // after reset.
        item = null;
        removed = true;
    }

    /**
     * Lets next return the same item again, unless that item was removed.
     */
    @Override
    public void reset() {
        pending = true;
    }
    
}
