/*
 * Holds its own copy of a string map taken at construction; copy() returns a new HashMap, so edits
 * to the result do not change this instance.
 */
package com.talrimex.telenormywallet;

import java.util.HashMap;
import java.util.Map;

public class StringMap {
    public final Map<String, String> values;

    public StringMap(Map<String, String> map) {
        this.values = new HashMap<>(map);
    }

    public String get(String key) {
        // Returns null when the key is absent.
        return this.values.get(key);
    }

    public Map<String, String> copy() {
        return new HashMap<>(this.values);
    }
}
