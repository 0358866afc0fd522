/*
 * Each check tests a condition and throws a specific kind of exception. Argument checks throw
 * IllegalArgumentException; state, null and lock checks throw IllegalStateException; checkNotNull
 * throws NullPointerException; check throws AssertionError. checkIsNull, assertLocked and
 * checkLockHeld only delegate, so each behaves exactly like the method it calls.
 */
package com.talrimex.telenormywallet;

/**
 * Argument and state checks that throw on failure; each returns nothing or the checked value.
 */
public final class Preconditions3 {
    private Preconditions3() {
    }

    public static void checkTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkFalse(boolean condition, String message) {
        checkTrue(!condition, message);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkIsNull(Object value) {
        // Routes to checkNull, so a non-null value raises an IllegalStateException with no
        // message, not an argument error.
        checkNull(value);
    }

    /** The lock must be held by the calling thread. */
    public static void checkHeldByCurrentThread(java.util.concurrent.locks.ReentrantLock lock) {
        // isHeldByCurrentThread is false both when another thread holds the lock and when no
        // thread does, so both cases throw.
        checkState(lock.isHeldByCurrentThread(), "Lock not held by the current thread");
    }

    public static void assertLocked(java.util.concurrent.locks.ReentrantLock lock) {
        checkHeldByCurrentThread(lock);
    }

    public static void checkLockHeld(java.util.concurrent.locks.ReentrantLock lock) {
        checkHeldByCurrentThread(lock);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkNull(Object value) {
        checkState(value == null);
    }

    public static String checkNotEmpty(String value) {
        // A null value throws NullPointerException first, and "" then throws
        // IllegalArgumentException. Whitespace such as " " has length 1, so it passes.
        checkTrue(checkNotNull(value).length() > 0, "Empty string");
        return value;
    }

    /**
     * Throws an AssertionError with the message when the condition does not hold.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /** An update must have changed at least one row. */
    public static void checkUpdated(int changedRows) {
        // Zero or a negative count throws. For example, an update that matched no row reports 0
        // and fails here.
        checkState(changedRows > 0, "No row was updated");
    }
}
