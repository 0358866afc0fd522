/*
 * Holder whose only method, reset, has an empty body.
 */
package com.talrimex.telenormywallet;

public final class Util {
    /** Does nothing. */
    public static void reset() {
    }
}
