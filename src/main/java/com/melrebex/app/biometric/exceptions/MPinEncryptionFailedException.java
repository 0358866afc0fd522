package com.melrebex.app.biometric.exceptions;

/**
 * The MPIN could not be encrypted or decrypted with the biometric key.
 */
public class MPinEncryptionFailedException extends Exception {

    /**
     * The underlying cipher failure is kept as the cause.
     */
    public MPinEncryptionFailedException(Throwable cause) {
        super(cause);
    }
}
