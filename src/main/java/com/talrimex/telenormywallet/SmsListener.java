package com.talrimex.telenormywallet;

/**
 * Receives incoming SMS messages; the sender may be null when the source does not tell it.
 */
public interface SmsListener {
    /**
     * originAddress may be null; messageBody is the text of the message.
     */
    void onSmsReceived(String originAddress, String messageBody);
}
