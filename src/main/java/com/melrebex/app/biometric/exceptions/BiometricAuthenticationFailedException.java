package com.melrebex.app.biometric.exceptions;

/**
 * Biometric authentication cannot be used or did not recognise the user.
 */
public class BiometricAuthenticationFailedException extends Exception {

    public BiometricAuthenticationFailedException() {
        // Fixed message; it carries no prompt error code.
        super("Biometric authentication failed");
    }
}
