package com.talrimex.telenormywallet;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a class file; keeps its constant pool of UTF-8 entries.
 */
public class ClassFileWriter {
    public final Map<String, Integer> utf8Entries = new HashMap<>();

    /**
     * The constant pool index of value, adding it on first use. Indexes start at 1.
     */
    public int newUtf8(String value) {
        Integer index = utf8Entries.get(value);
        if (index == null) {
            // Indexes follow first use: adding a, b, a returns 1, 2, 1.
            index = utf8Entries.size() + 1;
            utf8Entries.put(value, index);
        }
        return index;
    }
}
