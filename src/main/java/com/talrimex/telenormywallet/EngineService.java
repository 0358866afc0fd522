package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * CorePackage's "OnboardingModule" (EngineMessenger): messages, acks and notices on a registered
 * session through the payment gateway.
 */
public interface EngineService {
    void sendMessage(CmnId session, Payload payload, String messageRecipientImsi, String smLength) throws Exception;

    void sendAck(CmnId session, String messageRecipientImsi) throws Exception;

    void sendNotice(CmnId session, String messageRecipientImsi, String notice) throws Exception;

    /**
     * Returns the CmnId that the send methods take as their session.
     */
    CmnId registerSession() throws Exception;
}
