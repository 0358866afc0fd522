package com.melrebex.app.biometric.exceptions;

/**
 * The biometric prompt ended with an error other than a cancel; carries the prompt's error code
 * and the text it gave for it, which callers show to the user.
 */
public class BiometricAuthenticationErrorException extends Exception {
    public final int errorCode;
    public final String errorString;

    public BiometricAuthenticationErrorException(int errorCode, String errorString) {
        // The prompt's text also becomes the exception message, so a logged exception shows it
        // alongside the code.
        super(errorString);
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }
}
