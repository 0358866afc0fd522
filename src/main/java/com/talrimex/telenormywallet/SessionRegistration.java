package com.talrimex.telenormywallet;

import java.util.UUID;

/**
 * Registers a session with the gateway under a fresh id (EngineMessenger.registerSession).
 */
public class SessionRegistration extends BaseRequest {
    /**
     * Set once at construction; the gateway registers the session under this id.
     */
    public final UUID uuid;

    public SessionRegistration(UUID uuid) {
        this.uuid = uuid;
    }
}
