/*
 * Holds a string-to-string map and hands back the same instance it was given.
 */
package com.talrimex.telenormywallet;

import java.util.Map;

public class StringMapHolder {

    public final Map<String, String> values;

    public StringMapHolder(Map<String, String> values) {
        this.values = values;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
