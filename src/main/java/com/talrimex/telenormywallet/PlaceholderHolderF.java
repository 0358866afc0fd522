/*
 * Empty final class with no members, state or behavior.
 */
package com.talrimex.telenormywallet;

public final class PlaceholderHolderF {}
