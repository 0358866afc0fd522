/*
 * Empty final class; it contains no fields or methods whatsoever.
 */
package com.talrimex.telenormywallet;

public final class ReservedSlotTen {
}
