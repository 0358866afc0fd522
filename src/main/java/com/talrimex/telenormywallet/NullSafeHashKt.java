/*
 * Gives a value's hash code, or 0 when the value is null.
 */
package com.talrimex.telenormywallet;

public final class NullSafeHashKt {
    @InlineOnly
    @SinceKotlin(
            version = "1.3"
    )
    public static final int nullSafeHashCode(Object value) {
        return value != null ? value.hashCode() : 0;
    }
}
