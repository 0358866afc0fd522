package com.talrimex.telenormywallet;

/**
 * Handles an error; returns true when it was fully handled.
 */
public interface ExceptionHandler {
    /**
     * Returning false lets the caller pass the error on to another handler.
     */
    boolean handleError(Exception ex);
}
