/*
 * Empty final class with no members besides the implicit constructor.
 */
package com.talrimex.telenormywallet;

public final class UnusedMarkerT0 {
}
