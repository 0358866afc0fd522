/*
 * Shared INSTANCE with no state, whose toString returns the text kotlin.Unit.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class KotlinUnit {

    @NotNull
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    @Override
    @NotNull
    public String toString() {
        return "kotlin.Unit";
    }
}
