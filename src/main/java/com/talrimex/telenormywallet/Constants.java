/*
 * Declares a final class that has no fields or methods of its own.
 */
package com.talrimex.telenormywallet;

public final class Constants {
}
