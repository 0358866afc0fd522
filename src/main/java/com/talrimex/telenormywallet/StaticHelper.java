/*
 * Provides a static init method whose empty body makes any call a no-op.
 */
package com.talrimex.telenormywallet;

public final class StaticHelper {

    public static void init() {
    }
}
