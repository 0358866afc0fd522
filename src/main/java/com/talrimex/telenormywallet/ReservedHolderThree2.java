/*
 * Declares an empty final class holding no fields, methods or state.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolderThree2 {
}
