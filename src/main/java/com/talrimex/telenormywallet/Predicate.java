package com.talrimex.telenormywallet;

/**
 * A predicate function.
 */
public interface Predicate<T> {
    /**
     * Returns true when t meets the condition. Handling of null is left to implementations.
     */
    boolean passes(T t);
}
