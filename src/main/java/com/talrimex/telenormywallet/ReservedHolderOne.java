/*
 * Final class with no members; it cannot be subclassed and declares nothing.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolderOne {
}
