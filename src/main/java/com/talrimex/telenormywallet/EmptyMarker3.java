/*
 * Declares an empty final class carrying no state or behaviour.
 */
package com.talrimex.telenormywallet;

public final class EmptyMarker3 {
}
