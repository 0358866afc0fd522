/*
 * Declares a final class with no fields or methods of its own.
 */
package com.talrimex.telenormywallet;

public final class EmptyMarker {
}
