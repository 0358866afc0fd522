package com.melrebex.stubs;

import com.talrimex.telenormywallet.PushClient;
import com.talrimex.telenormywallet.ServiceLocator;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's token service (DefaultPushClient), which Robolectric
 * lacks: hands out a new token on register and forgets it on unregister. Given to the SDK where it
 * takes its PushClient.
 */
public final class PushClientStandIn implements PushClient {
    public String token;

    /**
     * The started app hands its MobCom client Firebase's DefaultPushClient (ServiceInitializer);
     * this gives that client, reached through the app's "LoginModule", a stand-in instead.
     */
    public static PushClientStandIn useInApp() throws Exception {
        Object login = ServiceLocator.get("LoginModule");
        Field store = login.getClass().getDeclaredField("registrationStore");
        store.setAccessible(true);
        Object mobCom = store.get(login);
        Field push = mobCom.getClass().getDeclaredField("pushClient");
        push.setAccessible(true);
        PushClientStandIn standIn = new PushClientStandIn();
        push.set(mobCom, standIn);
        return standIn;
    }

    @Override
    public synchronized String register() {
        // The token is a local random string; unlike FCM, no server issues it.
        token = "stand-in-token-" + UUID.randomUUID();
        return token;
    }

    @Override
    public synchronized void unregister() {
        token = null;
    }
}
