/*
 * Final class with no members; it can be instantiated but not extended.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder3 {
}
