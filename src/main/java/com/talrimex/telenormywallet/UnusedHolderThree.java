/*
 * Final class with no fields, methods or declared constructors.
 */
package com.talrimex.telenormywallet;

public final class UnusedHolderThree {
}
