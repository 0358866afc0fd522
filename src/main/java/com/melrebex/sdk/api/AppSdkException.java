package com.melrebex.sdk.api;

/**
 * Base of the SDK's errors: a technical message plus a text that can be shown to the user.
 */
public class AppSdkException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Set once by a constructor; reading the field directly or through getUserMessage gives the
     * same text.
     */
    public final String userMessage;

    public AppSdkException(String message, String userMessage) {
        super(message);
        this.userMessage = userMessage;
    }

    public AppSdkException(String message, String userMessage, Throwable cause) {
        super(message, cause);
        this.userMessage = userMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
