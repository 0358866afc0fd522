package com.talrimex.telenormywallet;

/**
 * An empty final class with no members or behavior.
 */
public final class PlaceholderHolder {
}
