/*
 * Contract for an openable, closable channel that accepts offered values of type T.
 */
package com.talrimex.telenormywallet;

public interface Channel<T> {
    boolean isOpen();

    boolean isClosed();

    boolean isEmpty();

    boolean offer(T value);

    void open();

    void close();
}
