/*
 * A final class with no members, so it holds no state.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolderThree {
}
