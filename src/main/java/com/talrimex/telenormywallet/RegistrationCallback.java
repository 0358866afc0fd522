package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

/**
 * Receives the MobCom messages of one service (registered under its service id): the message
 * body and its correlation id.
 */
public interface RegistrationCallback {
    /**
     * May throw any exception, so whoever delivers the message must handle it.
     */
    void onMessage(Element message, String correlationId) throws Exception;
}
