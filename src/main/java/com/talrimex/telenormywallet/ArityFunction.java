/*
 * Extends Kotlin's Function type with getArity, which implementations return as an int.
 */
package com.talrimex.telenormywallet;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
