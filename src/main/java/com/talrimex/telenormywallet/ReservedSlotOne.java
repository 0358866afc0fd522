/*
 * Empty final class; it declares no members and holds no state.
 */
package com.talrimex.telenormywallet;

public final class ReservedSlotOne {
}
