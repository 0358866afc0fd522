package com.talrimex.telenormywallet;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's error dispatcher, registered as "ErrorHandlerInstance": screens register their
 * handler while started; get() gives the last registered one, or one that only logs.
 */
public class ErrorHandler implements ErrorHandlerProvider {
    public static final Logger LOG = Logger.forClass(ErrorHandler.class);

    public final Deque<ExceptionHandler> handlers = new ArrayDeque<>();

    public final ExceptionHandler fallback = ex -> {
        LOG.error("Unhandled error", ex);
        return false;
    };

    public synchronized void register(ExceptionHandler handler) {
        // Removing first keeps each handler in the deque once, and re-registering moves it to the
        // top.
        handlers.remove(handler);
        handlers.push(handler);
    }

    public synchronized void unregister(ExceptionHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public synchronized ExceptionHandler get() {
        ExceptionHandler top = handlers.peek();
        // With no screen registered, errors go to the fallback, which logs them and reports them
        // as unhandled.
        return top != null ? top : fallback;
    }
}
