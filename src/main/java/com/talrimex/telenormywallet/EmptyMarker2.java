/*
 * Declares a final class with no members.
 */
package com.talrimex.telenormywallet;

public final class EmptyMarker2 {
}
