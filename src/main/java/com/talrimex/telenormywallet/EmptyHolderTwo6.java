/*
 * Final class declaring no fields, methods or constructors of its own.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolderTwo6 {
}
