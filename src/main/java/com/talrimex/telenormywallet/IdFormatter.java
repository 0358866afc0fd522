package com.talrimex.telenormywallet;

/** A stored payment's number as text. */
public final class IdFormatter {
    public static String format(int id) {
        // Plain decimal; for example, 42 gives "42" and -7 gives "-7".
        return String.valueOf(id);
    }
}
