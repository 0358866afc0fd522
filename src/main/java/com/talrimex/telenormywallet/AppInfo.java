/*
 * Holds string key/value pairs and reads or writes them as one "key=value;key=value" string. parse
 * splits the text and feeds each pair through put, which enforces the separator and duplicate
 * rules, so toString output can be parsed back.
 */
package com.talrimex.telenormywallet;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {

    public final Map<String, String> entries;

    public AppInfo() {
        this.entries = new HashMap<>();
    }

    public void parse(String content) {
        // Empty segments are skipped, so "a=1;;b=2" and a trailing ";" parse cleanly. The split
        // limit of 2 keeps any later "=" in the value: "b=x=y" stores b -> "x=y". A segment with
        // no "=" fails the check, but pairs put before it stay in entries.
        String[] split = content.split(";");
        for (String s : split) {
            if (s.length() > 0) {
                String[] tokens = s.split("=", 2);
                Preconditions3.checkTrue(tokens.length == 2, "Invalid AppInfo " + s);
                put(tokens[0], tokens[1]);
            }
        }
    }

    public void put(String key, String value) {
        key = Arguments.checkKey(key);
        value = Arguments.checkNotNull(value);
        Preconditions3.checkFalse(key.contains("="), "Invalid key " + key);
        Preconditions3.checkFalse(key.contains(";"), "Invalid key " + key);
        // A second occurrence of a key is rejected rather than overwriting the first.
        Preconditions3.checkFalse(entries.containsKey(key), "Duplicate key " + key);
        Preconditions3.checkFalse(value.contains(";"), "Invalid value " + value);
        entries.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        // HashMap iteration order is unspecified, so the pair order can differ from the parsed
        // input.
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            if (ret.length() > 0) {
                ret.append(";");
            }
            ret.append(entry.getKey());
            ret.append("=");
            ret.append(entry.getValue());
        }
        return ret.toString();
    }

}
