package com.talrimex.telenormywallet;

/**
 * Receives the outcome of a {@link LoadableRequest}.
 */
public interface LoadCallback<T> {
    void onResult(T result);

    /**
     * Receives the exception when a load fails instead of giving a result.
     */
    void onError(Exception error);

    /**
     * The loader was dropped; a result delivered before is no longer current.
     */
    void onReset();
}
