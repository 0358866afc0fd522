/*
 * Interface for a function that takes six typed arguments and returns one result of type R.
 */
package com.talrimex.telenormywallet;

public interface Function6<T1, T2, T3, T4, T5, T6, R> extends kotlin.Function<R> {
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
}
