/*
 * Callback that takes three arguments and returns nothing.
 */
package com.talrimex.telenormywallet;

public interface TriConsumer<T1, T2, T3> extends BaseAction {

    void accept(T1 t1, T2 t2, T3 t3);
}
