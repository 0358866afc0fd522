/*
 * Serializable pair of possibly null strings with value-based equals and hashCode, so equal pairs
 * collapse in sets and as map keys.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import java.io.Serializable;

/**
 * One key/value pair of a process (a Reference with Key and Value in the XML).
 */
public class StringKeyValue implements Serializable {

    private final String key;

    private final String value;

    public StringKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringKeyValue)) {
            return false;
        }
        StringKeyValue that = (StringKeyValue) o;
        // Null-safe: two null keys count as equal, and the same holds for values.
        return (key == null ? that.key == null : key.equals(that.key))
                && (value == null ? that.value == null : value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // Example: key "a" and value "b" give 97 * 31 + 98 = 3105; a null part contributes 0.
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        // Null parts print as the text null, for example null=b.
        return key + "=" + value;
    }
}
