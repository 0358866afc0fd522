/*
 * Decorator that forwards every OrderedMapIterator call unchanged to the iterator given to its
 * constructor, so a subclass can override chosen methods and inherit the rest.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.OrderedMapIterator;

public class OrderedMapIteratorWrapper<K, V> implements OrderedMapIterator<K, V> {
    
    public final OrderedMapIterator<K, V> delegate;

    public OrderedMapIteratorWrapper(OrderedMapIterator<K, V> mapIterator) {
        if (mapIterator == null) {
            // Null is rejected here so that a missing iterator fails at construction instead of on
            // the first forwarded call.
            throw new NullPointerException("OrderedMapIterator must not be null");
        }
        this.delegate = mapIterator;
    }

    /**
     * Calls made directly on the returned iterator move the same position that calls through this
     * wrapper see.
     */
    public OrderedMapIterator<K, V> getDelegate() {
        return delegate;
    }

    @Override
    public K getKey() {
        return delegate.getKey();
    }

    @Override
    public V getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public K next() {
        return delegate.next();
    }

    @Override
    public K previous() {
        return delegate.previous();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public V setValue(V value) {
        return delegate.setValue(value);
    }
}
