/*
 * Hands the stored value to each subscriber straight away, once, on the caller's thread.
 */
package com.talrimex.telenormywallet;

import java.util.function.Consumer;

public class ConstantProducer<T> extends ValueProducer<T> {
    public ConstantProducer(T value) {
        super(value);
    }

    @Override
    public void subscribe(Consumer<T> consumer) {
        consumer.accept(getValue());
    }
}
