/*
 * Empty final class with no fields, methods or behavior at all.
 */
package com.talrimex.telenormywallet;

public final class ReservedSlotFive {
}
