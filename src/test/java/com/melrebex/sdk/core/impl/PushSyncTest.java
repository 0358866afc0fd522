package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.melrebex.app.AppPushReceiver;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.StubState;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push naming a message starts a sync, and a pushed session key is the one the SDK goes on with: the push reaches the app's AppPushReceiver, which offers
 * it to the SDK's push registry; the SDK's MsgIdPushHandler (with a session open and delivery on,
 * as login and the main screen turn them on) has the app's MobCom service list, read and delete
 * the server's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSyncTest {

    private WalletStubServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletStubServer.startFor(Config.loadConfig(RuntimeEnvironment.getApplication(), Config.Environment.DEVELOPMENT)
                .createSettings().getString("MobComEndpoint"));
        PushClientStandIn.useInApp();
        AppSdkStartTest.registerThisDevice();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPushWithAMessageIdMakesTheSdkFetchTheServersMessages() throws Exception {
        // This is the instance the SDK's push registry uses, so turning it on here affects the
        // push path.
        MsgIdPushHandler delivery = (MsgIdPushHandler) ServiceLocator.get("MsgDelivery");
        delivery.setEnabled(true);
        // Delivery acts only with a session open and delivery on. Both are turned on here, as
        // login and the main screen would do.
        delivery.onSessionOpened(null);
        // Turning delivery on syncs once; the message comes after that sync.
        waitForListings(1);

        StubState state = server.state();
        String msgId;
        synchronized (state) {
            // setUp registers one device, so the first app is this one.
            StubState.App app = state.apps.values().iterator().next();
            // For a service no module listens to, so the sync alone is seen: fetched, then cleared.
            msgId = state.queueMessage(app, "Other", "<note>paid</note>", "c-7").messageId;
        }
        Bundle data = new Bundle();
        data.putString("msgId", msgId);
        Robolectric.setupService(AppPushReceiver.class).onMessageReceived(new RemoteMessage(data));

        // The second listing is the sync the push started.
        waitForListings(2);
        // An empty queue means the fetched message was also deleted.
        waitFor(() -> state.apps.values().iterator().next().messages.isEmpty());
    }

    @Test
    public void withoutASessionAPushIsOnlyNoted() throws Exception {
        MsgIdPushHandler delivery = (MsgIdPushHandler) ServiceLocator.get("MsgDelivery");
        Bundle data = new Bundle();
        data.putString("msgId", "m-1");

        Robolectric.setupService(AppPushReceiver.class).onMessageReceived(new RemoteMessage(data));

        // Delivery is on, yet nothing was listed, so it is the missing session alone that keeps
        // the push from syncing.
        assertTrue(delivery.isEnabled());
        synchronized (server.state()) {
            assertEquals(0, server.state().messageListings);
        }
    }

    @Test
    public void aSessionKeyTheServerPushesIsTheOneTheNextCallUses() throws Exception {
        StubState.Push push;
        synchronized (server.state()) {
            // renewSessionKey queues a push carrying the new key, so the last push is that one.
            server.state().renewSessionKey(server.state().apps.values().iterator().next());
            push = server.state().pushes.get(server.state().pushes.size() - 1);
        }
        Bundle data = new Bundle();
        // All of the push's data is copied, as a real delivery would carry it.
        for (java.util.Map.Entry<String, String> e : push.data.entrySet()) {
            data.putString(e.getKey(), e.getValue());
        }
        Robolectric.setupService(AppPushReceiver.class).onMessageReceived(new RemoteMessage(data));

        // await gives back either the callback's result or its error, so the same call serves both
        // this test and the next.
        Object info = AppSdkStartTest.<com.talrimex.telenormywallet.RegistrationInfo>await(
                cb -> AppSdkImpl.getInstance().loadAccountSummary(cb));

        assertEquals(AppSdkStartTest.MSISDN, ((com.talrimex.telenormywallet.RegistrationInfo) info).msisdn);
    }

    @Test
    public void withoutThePushedSessionKeyTheCallFails() throws Exception {
        synchronized (server.state()) {
            server.state().renewSessionKey(server.state().apps.values().iterator().next());
        }

        Object error = AppSdkStartTest.<com.talrimex.telenormywallet.RegistrationInfo>await(
                cb -> AppSdkImpl.getInstance().loadAccountSummary(cb));

        // The SDK still holds the old key, and the server refuses the call.
        assertTrue(String.valueOf(error), error instanceof com.melrebex.sdk.api.ServiceException);
    }

    private void waitForListings(final int count) throws InterruptedException {
        waitFor(() -> server.state().messageListings >= count);
    }

    interface Condition {
        boolean holds();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), checking under the state's monitor so
     * it sees what the server thread wrote.
     */
    private void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            synchronized (server.state()) {
                if (condition.holds()) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no sync");
    }
}
