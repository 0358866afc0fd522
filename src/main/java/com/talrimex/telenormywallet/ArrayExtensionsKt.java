/*
 * Declares no members; it only inherits from the Kotlin collections superclass.
 */
package com.talrimex.telenormywallet;

import kotlin.collections.ArraysKt___ArraysKt;

/**
 * Final, so nothing can extend it further.
 */
public final class ArrayExtensionsKt extends ArraysKt___ArraysKt {
}
