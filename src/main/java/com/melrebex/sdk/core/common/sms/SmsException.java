package com.melrebex.sdk.core.common.sms;

/**
 * An SMS could not be sent (the sent-status broadcast reported a failure).
 */
public class SmsException extends Exception {
    public SmsException(String message) {
        // Only a message: no cause and no user text, since this is not an AppSdkException.
        super(message);
    }
}
