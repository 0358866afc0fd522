/*
 * Final class that declares no fields, methods or constructors.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolderOne5 {}
