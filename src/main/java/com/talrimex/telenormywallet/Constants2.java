/*
 * Declares a final class that has no fields or methods.
 */
package com.talrimex.telenormywallet;

public final class Constants2 {}
