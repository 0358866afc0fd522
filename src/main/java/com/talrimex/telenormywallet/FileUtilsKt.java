/*
 * Declares no members; it only inherits from the Kotlin file-utilities superclass.
 */
package com.talrimex.telenormywallet;

import kotlin.io.FilesKt__UtilsKt;

/**
 * Final, so nothing can extend it further.
 */
public final class FileUtilsKt extends FilesKt__UtilsKt {
}
