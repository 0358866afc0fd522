package com.talrimex.telenormywallet;

public final class DecisionConstants {
    /**
     * Sentinel compared by identity; the name string is only a label.
     */
    @JvmField
    @NotNull
    public static final Object NO_DECISION = new ThreadLocalScope("NO_DECISION");
}
