/*
 * Serializable key/value pair with public final fields and no validation, so either part may be
 * null.
 */
package com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment;

import java.io.Serializable;

/**
 * Immutable key/value pair; the with methods return new instances.
 */
public class Reference implements Serializable {

    private static final long serialVersionUID = 0;

    public final String key;

    public final String value;

    public Reference(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Example: new Reference("id", "42").withKey("ref") yields key "ref" and value "42", while the
     * original keeps key "id".
     */
    public Reference withKey(String key) {
        return new Reference(key, this.value);
    }

    public Reference withValue(String value) {
        return new Reference(this.key, value);
    }

    @Override
    public String toString() {
        // String.format prints a null field as the text null, for example Reference [null -> 42].
        return String.format("Reference [%s -> %s]", key, value);
    }
}
