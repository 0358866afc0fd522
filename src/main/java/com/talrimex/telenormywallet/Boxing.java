/*
 * Static helpers that wrap each of the eight Java primitive types in its matching wrapper object.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class Boxing {
    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Boolean boxBoolean(boolean z) {
        // Boolean.valueOf returns one of two shared constants and Byte.valueOf a cached instance,
        // so repeated calls give the identical object.
        return Boolean.valueOf(z);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Byte boxByte(byte b) {
        return Byte.valueOf(b);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Character boxChar(char c) {
        // This helper and those after it allocate a fresh object with new, so boxInt(1) ==
        // boxInt(1) is false; compare their results with equals.
        return new Character(c);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Double boxDouble(double d) {
        return new Double(d);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Float boxFloat(float f) {
        return new Float(f);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Long boxLong(long j) {
        return new Long(j);
    }

    @NotNull
    @SinceVersion(version = "1.3")
    @ExposedApi
    public static final Short boxShort(short s) {
        return new Short(s);
    }
}
