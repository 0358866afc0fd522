package com.talrimex.telenormywallet;

import java.util.function.Consumer;

/**
 * Produces a value to the consumers that subscribe.
 */
public abstract class ValueProducer<T> {
    public final T value;

    public ValueProducer(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /**
     * The held value is fixed at construction. Subclasses decide when and how consumers receive
     * it.
     */
    public abstract void subscribe(Consumer<T> consumer);
}
