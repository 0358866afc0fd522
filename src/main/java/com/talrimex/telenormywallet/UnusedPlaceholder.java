/*
 * Empty final class with no declared fields or methods.
 */
package com.talrimex.telenormywallet;

public final class UnusedPlaceholder {
}
