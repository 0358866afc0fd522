/*
 * Final class without members; it holds no data and defines no behavior.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolderOne4 {
}
