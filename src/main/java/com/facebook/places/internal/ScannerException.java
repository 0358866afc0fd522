package com.facebook.places.internal;

/**
 * Thrown when a places scanner cannot start, scan or stop. (The Facebook SDK this package names is
 * not on the build's classpath.)
 */
public class ScannerException extends Exception {
    public ScannerException(String message) {
        super(message);
    }
}
