/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolder6 {}
