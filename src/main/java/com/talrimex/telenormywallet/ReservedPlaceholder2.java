/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package com.talrimex.telenormywallet;

public final class ReservedPlaceholder2 {
}
