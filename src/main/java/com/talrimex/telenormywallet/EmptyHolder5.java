/*
 * Empty final class with no fields or methods.
 */
package com.talrimex.telenormywallet;

public final class EmptyHolder5 {
}
