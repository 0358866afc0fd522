package com.talrimex.telenormywallet;

/**
 * Precondition checks.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(boolean expression, String errorMessage) {
        // The message is built before the call, so building it costs even when the check passes.
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
