/*
 * Declares an empty final class with no members or behavior.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder {
}
