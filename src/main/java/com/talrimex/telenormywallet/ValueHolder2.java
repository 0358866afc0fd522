package com.talrimex.telenormywallet;

/**
 * Holds one reference that cannot be reassigned. Null is accepted.
 */
public final class ValueHolder2 {

    @Wrapped
    @Exported
    public final Object value;

    public ValueHolder2(@Exported Object value) {
        this.value = value;
    }
}
