/*
 * Declares an empty final class with no members.
 */
package com.talrimex.telenormywallet;

public final class EmptyStub2 {}
