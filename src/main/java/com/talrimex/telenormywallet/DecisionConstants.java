/*
 * Holds one shared Symbol sentinel, NO_DECISION, which is a distinct object from any other value.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.Symbol;
import org.jetbrains.annotations.NotNull;

public final class DecisionConstants {
    @JvmField
    @NotNull
    public static final Object NO_DECISION = new Symbol("NO_DECISION");
}
