/*
 * Creates an empty array typed as T[], whose runtime type is Object[].
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils {
    public static final <T> T[] newEmptyArray() {
        Intrinsics.reifiedOperationMarker(0, "T?");
        return (T[]) new Object[0];
    }
}
