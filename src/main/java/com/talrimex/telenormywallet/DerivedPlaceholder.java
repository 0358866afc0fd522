/*
 * Declares an empty final class whose only role is implementing BaseMarker.
 */
package com.talrimex.telenormywallet;

public final class DerivedPlaceholder implements BaseMarker {
}
