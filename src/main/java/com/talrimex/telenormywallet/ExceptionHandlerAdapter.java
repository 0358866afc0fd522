package com.talrimex.telenormywallet;

/**
 * Runs a decorator and, when it leaves the error unhandled, the handler it wraps.
 */
public class ExceptionHandlerAdapter implements ExceptionHandler {
    public final ExceptionHandlerDecorator decorator;

    public ExceptionHandlerAdapter(ExceptionHandlerDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public boolean handleError(Exception ex) {
        // Short-circuits: the wrapped handler runs only when the decorator returns false.
        return decorator.handleError(ex) || decorator.wrapped.handleError(ex);
    }
}
