package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

/**
 * One outgoing SMS; call() sends it and throws when sending fails.
 */
public interface SmsTask extends Callable<Void> {
    /**
     * Recipient of the message; on success, call() returns null as a Callable<Void>.
     */
    String getTo();

    String getMessage();
}
