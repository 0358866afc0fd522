/*
 * Declares an empty marker annotation that carries no elements.
 */
package com.talrimex.telenormywallet;

public @interface RawDataMarker {
}
