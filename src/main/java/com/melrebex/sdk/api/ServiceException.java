package com.melrebex.sdk.api;

/**
 * An SDK error that a service reported with a result code.
 */
public class ServiceException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    public final int resultCode;

    public ServiceException(String message, String userMessage, int resultCode) {
        // No cause is attached; resultCode is kept exactly as the service reported it.
        super(message, userMessage);
        this.resultCode = resultCode;
    }
}
