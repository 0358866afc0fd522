/*
 * Carries either a loaded value or the exception that stopped the load, and getOrThrow turns it
 * back into a normal return or a throw.
 */
package com.talrimex.telenormywallet;

public class LoadResult<T> {

    public final T value;
    public final Exception exception;

    public LoadResult(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T>  LoadResult<T> failure(Exception exc) {
        // A failure must carry an exception, or getOrThrow would return null as if the load had
        // succeeded.
        if(exc == null) {
            throw new IllegalArgumentException("exception cannot be null");
        }
        return new LoadResult<T>(null, exc);
    }

    public static <T extends Object> LoadResult<T> success(T obj) {
        return new LoadResult<T>(obj, null);
    }

    public final T getOrThrow() throws Exception {
        Exception exception = this.exception;
        if (exception != null) {
            throw exception;
        } else {
            return this.value;
        }
    }

    public final T getValue() {
        return value;
    }

    public final Exception getException() {
        return exception;
    }
}
