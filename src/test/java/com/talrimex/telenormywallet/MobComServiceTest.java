package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;

import com.melrebex.app.AppPushReceiver;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.StubState;
import com.melrebex.stubs.WalletStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app's MobCom service hands a new push token on: Firebase gives the app's AppPushReceiver a
 * new token, the SDK's push registry passes it to the MobCom service (ConnectionPushHandler), and
 * the next call to the server updates the device's push address there.
 */
@RunWith(RobolectricTestRunner.class)
public class MobComServiceTest {
    static final String MSISDN = "381601234567";

    private WalletStubServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletStubServer.startFor(Config.loadConfig(RuntimeEnvironment.getApplication(), Config.Environment.DEVELOPMENT)
                .createSettings().getString("MobComEndpoint"));
        PushClientStandIn.useInApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewPushTokenReachesTheServer() throws Exception {
        LoginService login = ServiceLocator.get(LoginService.moduleName);
        offMainThread(() -> login.registerDevice(MSISDN, false, null));

        Robolectric.setupService(AppPushReceiver.class).onNewToken("refreshed-token");
        // This is the next server call after the new token, and it carries the token to the
        // server.
        offMainThread(() -> login.getSession());

        // The state is read while holding its monitor, so the read is ordered with any writer that
        // locks the same object.
        synchronized (server.state()) {
            StubState.App app = server.state().apps.values().iterator().next();
            assertEquals("refreshed-token", app.notificationAddress);
        }
    }

    /** The SDK's calls block on HTTP, which HttpClientWrapper refuses on the main thread. */
    private static void offMainThread(java.util.concurrent.Callable<?> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // A hung call fails after 10 seconds with a TimeoutException. An exception from the
            // call itself comes out wrapped in an ExecutionException.
            worker.submit(call).get(10, TimeUnit.SECONDS);
        } finally {
            // This runs in finally so the worker thread ends even when get() times out or throws.
            worker.shutdown();
        }
    }
}
