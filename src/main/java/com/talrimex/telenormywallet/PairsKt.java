/*
 * Small helpers around Kotlin tuples. to builds a Pair from two values. pairToList and
 * tripleToList put the components of a Pair or Triple, in order, into a new list of their common
 * element type.
 */
package com.talrimex.telenormywallet;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class PairsKt {
    @NotNull
    public static final <A, B> Pair<A, B> to(A first, B second) {
        return new Pair<>(first, second);
    }

    @NotNull
    public static final <T> List<T> pairToList(@NotNull Pair<? extends T, ? extends T> pair) {
        return CollectionsKt.listOf(pair.getFirst(), pair.getSecond());
    }

    @NotNull
    public static final <T> List<T> tripleToList(@NotNull Triple<? extends T, ? extends T, ? extends T> triple) {
        return CollectionsKt.listOf(triple.getFirst(), triple.getSecond(), triple.getThird());
    }
}
