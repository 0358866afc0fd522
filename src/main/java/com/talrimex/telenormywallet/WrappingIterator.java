package com.talrimex.telenormywallet;

import java.util.Iterator;

public abstract class WrappingIterator<I, O> implements Iterator<O> {
    public final Iterator<I> source;

    public WrappingIterator(Iterator<I> source) {
        super();
        // A null source is rejected here, so later calls never fail on a null source.
        if (source == null) {
            throw new NullPointerException("Iterator must not be null");
        }
        this.source = source;
    }

    public Iterator<I> getSource() {
        return this.source;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public void remove() {
        this.source.remove();
    }
}
