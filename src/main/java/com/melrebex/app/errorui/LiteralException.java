/*
 * Checked exception that carries a message together with its underlying cause.
 */
package com.melrebex.app.errorui;

public final class LiteralException extends Exception {
    public LiteralException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
