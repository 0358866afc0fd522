/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.talrimex.telenormywallet;

public final class MarkerTen {
}
