/*
 * An empty final class with no fields, methods or behavior.
 */
package com.talrimex.telenormywallet;

public final class EmptyPlaceholder2 {
}
