/*
 * Builds androidx ArraySet instances despite the list-style names, so duplicate values keep only
 * one entry.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.Intrinsics;
import androidx.collection.ArraySet;

public final class ArrayListKt {
    @InlineOnly
    public static final <T> ArraySet<T> newArrayList() {
        return new ArraySet<>();
    }

    @InlineOnly
    public static final <T> ArraySet<T> arrayListOf(@InlineOnly T... values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Initial capacity equals the argument count.
        ArraySet<T> $receiver$iv = new ArraySet<>(values.length);
        for (T value : values) {
            $receiver$iv.add(value);
        }
        return $receiver$iv;
    }
}
