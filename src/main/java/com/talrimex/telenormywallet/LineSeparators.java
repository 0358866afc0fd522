/*
 * Reads the JVM's line.separator system property once, when the class initialises, and exposes it
 * as a constant. If the property is missing, the not-null check throws and class initialisation
 * fails.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LineSeparators {
    @NotNull
    @JvmField
    public static final String LINE_SEPARATOR;
    @NotNull
    public static final LineSeparators INSTANCE;

    static {
        INSTANCE = new LineSeparators();
        String property = System.getProperty("line.separator");
        Intrinsics.checkNotNull(property);
        LINE_SEPARATOR = property;
    }

}
