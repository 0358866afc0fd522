/*
 * Declares a final class with no members that cannot be subclassed.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder {

}
