package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.StubState;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.ClientConfigImpl;
import com.talrimex.telenormywallet.DeviceInfoImpl;
import com.talrimex.telenormywallet.EngineEventDispatcher;
import com.talrimex.telenormywallet.FilePersistence;
import com.talrimex.telenormywallet.HttpClientWrapper;
import com.talrimex.telenormywallet.MobComClient;
import com.talrimex.telenormywallet.MobComEndpoint;
import com.talrimex.telenormywallet.MobComServiceImpl;
import com.talrimex.telenormywallet.PushReceiverImpl;
import com.talrimex.telenormywallet.PushRegistryImpl;
import com.talrimex.telenormywallet.RegistrationCallback;
import com.talrimex.telenormywallet.SdkPushMessageHandler;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.SettingsStore;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A push naming a message starts a sync: the push goes through the SDK's push registry to
 * MsgIdPushHandler, which (with a session open and delivery on) has MobComServiceImpl list, read,
 * dispatch and delete the server's messages.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class PushSyncTest {

    private WalletStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPushWithAMessageIdMakesTheSdkFetchAndDispatchTheMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        server = WalletStubServer.startFor(settings.getString("MobComEndpoint"));
        final MobComServiceImpl mobCom = new MobComServiceImpl(new DeviceInfoImpl(), new FilePersistence(app),
                new ClientConfigImpl.Builder().language("en").senderId(settings.getString("SenderId"))
                        .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis")).userAgent("melrebex.platform=android")
                        .notificationTypeId(settings.getString("NotificationTypeId")).applicationTypeId(settings.getLong("ApplicationTypeId")).build(),
                new MobComClient(new MobComEndpoint() {
                    @Override
                    public String getValue() {
                        return settings.getString("MobComEndpoint");
                    }
                }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis"))),
                null, new PushClientStandIn(), app);
        final String appId = Executors.newSingleThreadExecutor().submit(() -> mobCom.sendRegistration("1", "22001", "fcm",
                Arrays.asList("Mpg"), "381601234567", null, null, null)).get();

        final CountDownLatch delivered = new CountDownLatch(1);
        final String[] body = new String[1];
        mobCom.registerCallback("Mpg", new RegistrationCallback() {
            @Override
            public void onMessage(Element message, String correlationId) {
                body[0] = message.getTextContent();
                delivered.countDown();
            }
        });

        // As CorePackage wires it: the push registry behind "PushReceiver", MsgIdPushHandler in it.
        PushRegistryImpl registry = new PushRegistryImpl(app);
        ServiceLocator.register("PushReceiver", new PushReceiverImpl(registry));
        MsgIdPushHandler msgIdPushHandler = new MsgIdPushHandler(new FilePersistence(app), mobCom,
                new EngineEventDispatcher(new Handler(Looper.getMainLooper())), new ReentrantLock());
        registry.register(msgIdPushHandler);
        msgIdPushHandler.setEnabled(true);
        msgIdPushHandler.onSessionOpened(null);
        // Turning delivery on syncs once; the message comes after that sync.
        waitForListings(1);

        StubState state = server.state();
        synchronized (state) {
            StubState.Message message = state.queueMessage(state.apps.get(appId), "Mpg", "paid", "c-7");
            Intent push = new Intent();
            push.putExtra("msgId", message.messageId);
            assertTrue(new SdkPushMessageHandler(app).handleIntent(push));
        }

        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        assertEquals("paid", body[0]);
        waitForListings(2);
    }

    private void waitForListings(int count) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (server.state()) {
                if (server.state().messageListings >= count) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no sync");
    }
}
