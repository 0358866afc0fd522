/*
 * Turns messaging calls into ActionRequest objects and hands each one to the wrapped MpgService
 * through queryPaymentStatus. Every request carries the caller's session CmnId and a fresh random
 * UUID. The three send methods differ only in which detail slots they fill and whether a payload
 * is attached. registerSession produces a CmnId by sending a SessionRegistration with its own
 * random UUID and reading the id from the response.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import java.util.UUID;

/**
 * Builds action requests and sends them through the engine.
 */
public class EngineMessenger implements EngineService {
    public final MpgService engine;

    public EngineMessenger(MpgService engine) {
        this.engine = engine;
    }

    @Override
    public void sendMessage(CmnId session, Payload payload,
                            String messageRecipientImsi, String smLength) throws Exception {

        // The recipient goes in the primary slot and the length string in the secondary slot, and
        // the payload is attached.
        final ActionRequest cmd = new ActionRequest.RequestBuilder()
                .setCmnId(session)
                .setUuid(UUID.randomUUID())
                .setDetails(new ActionRequest.RequestDetails.RequestDetailsBuilder()
                        .setSecondary(smLength)
                        .setPrimary(messageRecipientImsi)
                        .build())
                .setPayload(payload)
                .build();

        engine.queryPaymentStatus(cmd);
    }

    @Override
    public void sendAck(CmnId session, String messageRecipientImsi)
            throws Exception {

        // Unlike sendMessage, the recipient is placed in the tertiary slot and no payload is set.
        final ActionRequest cmd = new ActionRequest.RequestBuilder()
                .setCmnId(session)
                .setUuid(UUID.randomUUID())
                .setDetails(new ActionRequest.RequestDetails.RequestDetailsBuilder()
                        .setTertiary(messageRecipientImsi)
                        .build())
                .build();

        engine.queryPaymentStatus(cmd);
    }

    @Override
    public void sendNotice(CmnId session, String messageRecipientImsi,
                          String notice) throws Exception {

        // The notice text takes the tertiary slot and the recipient the primary slot; no payload
        // is set.
        final ActionRequest cmd = new ActionRequest.RequestBuilder()
                .setCmnId(session)
                .setUuid(UUID.randomUUID())
                .setDetails(new ActionRequest.RequestDetails.RequestDetailsBuilder()
                        .setTertiary(notice)
                        .setPrimary(messageRecipientImsi)
                        .build())
                .build();

        engine.queryPaymentStatus(cmd);
    }

    @Override
    public CmnId registerSession() throws Exception  {
        return engine.queryAccountDetails(new SessionRegistration(UUID.randomUUID())).getCmnId();
    }
}
