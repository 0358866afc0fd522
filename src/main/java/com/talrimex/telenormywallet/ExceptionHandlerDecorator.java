package com.talrimex.telenormywallet;

/**
 * Adds handling in front of another handler: handleError returns true when the error is done
 * with; otherwise ExceptionHandlerAdapter passes it on to the wrapped handler.
 */
public class ExceptionHandlerDecorator implements ExceptionHandler {
    public final ExceptionHandler wrapped;

    public ExceptionHandlerDecorator(ExceptionHandler wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean handleError(Exception ex) {
        // Handles nothing, so every error falls through to the wrapped handler unless a subclass
        // overrides this.
        return false;
    }
}
