package com.melrebex.app.biometric.exceptions;

/**
 * A biometric key or cipher operation failed (key store, cipher setup, stored PIN).
 */
public class BiometricAuthenticationException extends Exception {

    /**
     * The key store or cipher failure is kept as the cause.
     */
    public BiometricAuthenticationException(Throwable cause) {
        super(cause);
    }
}
