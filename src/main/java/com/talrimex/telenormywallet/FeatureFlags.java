/*
 * Holds a debug flag fixed to false, a singleton instance and an empty warmUp hook.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

@RuntimeMarker
public final class FeatureFlags {
    /**
     * As a static final primitive constant, this value is inlined into callers at compile time.
     */
    @FieldMarker
    public static final boolean debugEnabled = false;
    @NotNull
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    @RuntimeMarker
    public static void warmUp() {
    }
}
