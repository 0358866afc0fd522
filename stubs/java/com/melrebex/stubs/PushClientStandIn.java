package com.melrebex.stubs;

import com.talrimex.telenormywallet.PushClient;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's token service (DefaultPushClient), which Robolectric
 * lacks: hands out a new token on register and forgets it on unregister. Given to the SDK where it
 * takes its PushClient.
 */
public final class PushClientStandIn implements PushClient {
    public String token;

    @Override
    public synchronized String register() {
        token = "stand-in-token-" + UUID.randomUUID();
        return token;
    }

    @Override
    public synchronized void unregister() {
        token = null;
    }
}
