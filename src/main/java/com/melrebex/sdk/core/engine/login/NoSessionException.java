package com.melrebex.sdk.core.engine.login;

/**
 * Thrown when a call requires the engine to be logged, but the engine is not logged in.
 * 
 */
public class NoSessionException extends Exception {
    private static final long serialVersionUID = 1L;

    public NoSessionException() {
        // The message is fixed; no detail about the failed call is attached.
        super("Not logged in");
    }

}
