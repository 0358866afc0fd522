/*
 * Provides a static method with an empty body that returns at once, with no side effects.
 */
package com.talrimex.telenormywallet;

public final class NoOpHelper {
    public static void noOp() {
    }
}
