/*
 * Empty final class with no members, state or behavior of its own.
 */
package com.talrimex.telenormywallet;

public final class ReservedSlotSix {
}
