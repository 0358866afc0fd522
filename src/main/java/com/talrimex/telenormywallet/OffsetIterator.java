package com.talrimex.telenormywallet;

import org.apache.commons.collections4.iterators.AbstractIteratorDecorator;
import java.util.Iterator;

/**
 * {@link Iterator} decorator, which starts iterating over the elements of the delegate iterator from the
 * given offset.
 * 
 * @param <E>
 *            the type of the iteratable elements
 */
public class OffsetIterator<E> extends AbstractIteratorDecorator<E> {

    /** Constant that represents the position, where to start the iteration. */
    public final long offset;

    /** Variable that represents the current position of the iterator. */
    public long position;

    /**
     * Constructor that uses the given offset as the initial position.
     * 
     * @param iterator
     *            The iterator to decorate.
     * @param offset
     *            The offset to internalise.
     */
    public OffsetIterator(final Iterator<E> iterator, final long offset) {
        super(iterator);
        if (offset < 0) {
            throw new IllegalArgumentException("Offset parameter must not be negative.");
        }

        this.offset = offset;
        position = 0;
        // Skips eagerly at construction, so the delegate's first offset elements are consumed
        // before any caller sees them.
        skipToOffset();
    }

    /**
     * Method that moves the current position to the desired offset.
     */
    private void skipToOffset() {
        while (position < offset && hasNext()) {
            next();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E next() {
        final E next = super.next();
        // Skipped elements are counted too, so position equals offset right after construction
        // unless the delegate ran short.
        position += 1;
        return next;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove() {
        // With offset 2, position stays 2 until the caller's first next(); a delegate shorter than
        // offset also lands here.
        if (position <= offset) {
            throw new IllegalStateException("remove() can not be called before calling next()");
        }
        super.remove();
    }
}
