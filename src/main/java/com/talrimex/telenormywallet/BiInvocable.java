/*
 * Declares a two-argument function type that is also a Kotlin Function returning R.
 */
package com.talrimex.telenormywallet;

import kotlin.Function;

public interface BiInvocable<P1, P2, R> extends Function<R> {

    R invoke(P1 param1, P2 param2);
}
