/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder {
}
