/*
 * Final class with no members; it holds no state and declares no behavior.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolderFour {
}
