/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder6 {}
