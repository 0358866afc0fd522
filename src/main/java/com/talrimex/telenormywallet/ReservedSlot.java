/*
 * Declares an empty final class that has no declared fields, constructors or methods.
 */
package com.talrimex.telenormywallet;

public final class ReservedSlot
{
}
