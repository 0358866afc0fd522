/*
 * A final class with no fields or methods, so it carries no state.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder {
}
