/*
 * Immutable wrapper holding a single Object, read through the public final value field.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.JvmField;

public final class ValueHolder2 {

    @JvmField
    @Exported
    public final Object value;

    public ValueHolder2(@Exported Object value) {
        this.value = value;
    }
}
