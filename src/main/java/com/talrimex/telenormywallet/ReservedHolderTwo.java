/*
 * Final class declaring no members; it stores nothing and does nothing.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolderTwo {
}
