package com.talrimex.telenormywallet;

import java.util.ListIterator;

/**
 * Simple wrapper class for a {@link ListIterator}.
 *
 * <p>Wraps a <em>ListIterator</em> and delegates every call to it.
 * </p>
 *
 * @param <E> the type of elements returned by this iterator
 * @see ListIterator
 */
public class ListIteratorWrapper<E> implements ListIterator<E> {

    /**
     * Never null, checked in the constructor; all state lives in the delegate, so subclasses can
     * override single calls.
     */
    private final ListIterator<E> delegate;


    /**
     * Constructor that wraps the specified <code>ListIterator</code>.
     *
     * @param delegate the iterator to wrap
     * @throws NullPointerException if the delegate is null
     */
    public ListIteratorWrapper(ListIterator<E> delegate) {
        // Fails fast here rather than on the first delegated call.
        super();
        if (delegate == null) {
            throw new NullPointerException("ListIterator must not be null");
        }
        this.delegate = delegate;
    }

    /**
     * Returns the wrapped ListIterator
     *
     * @return The wrapped ListIterator
     */
    public ListIterator<E> getDelegate() {
        // Hands out the live iterator, so moving it also moves this wrapper's position.
        return delegate;
    }

    /**
     * Inserts the specified object into the list.
     *
     * @param obj the object to insert
     */
    @Override
    public void add(E obj) {
        delegate.add(obj);
    }

    /**
     * Returns true if there are more elements in the iterator.
     *
     * @return true if there are more elements
     */
    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    /**
     * Returns true if there are previous elements in the iterator.
     *
     * @return true if there are previous elements
     */
    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }


    /**
     * Returns the next element in the iterator.
     *
     * @return the next element in the iteration
     */
    @Override
    public E next() {
        return delegate.next();
    }

    /**
     * Returns the index of the next element.
     */
    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    /**
     * Gets the previous element from the iterator.
     *
     * @return the previous element
     */
    @Override
    public E previous() {
        return delegate.previous();
    }

    /**
     * Returns the index of the previous element.
     */
    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    /**
     * Removes the last returned element from the iterator.
     */
    @Override
    public void remove() {
        delegate.remove();
    }

    /**
     * Sets the element under the iterator.
     *
     * @param obj the object to set
     */
    @Override
    public void set(E obj) {
        delegate.set(obj);
    }
}
