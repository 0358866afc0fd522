/*
 * Final class with no fields or methods; it cannot be extended.
 */
package com.talrimex.telenormywallet;

public final class ReservedOne {
}
