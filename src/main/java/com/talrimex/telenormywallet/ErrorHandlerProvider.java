package com.talrimex.telenormywallet;

/**
 * Gives the exception handler currently in charge.
 */
public interface ErrorHandlerProvider {
    /**
     * The handler in charge can change between calls as screens register, so fetch it for each
     * error.
     */
    ExceptionHandler get();
}
