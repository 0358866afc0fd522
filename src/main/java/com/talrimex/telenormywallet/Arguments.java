package com.talrimex.telenormywallet;

/**
 * Argument checks shared by value classes.
 */
public final class Arguments {

    private Arguments() {
    }

    /**
     * Returns its argument so the check can be used inline in an assignment.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** A key must be non-null and non-empty; returns it. */
    public static String checkKey(String key) {
        // Null fails first with NullPointerException; an empty key fails with
        // IllegalArgumentException.
        if (checkNotNull(key).isEmpty()) {
            throw new IllegalArgumentException("Empty key");
        }
        return key;
    }
}
