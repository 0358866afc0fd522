/*
 * A final class with no fields or methods; only the implicit public no-argument constructor
 * exists.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolderOne3 {
}
