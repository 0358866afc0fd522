package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.StubState;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * MobComServiceImpl against the wallet server stand-in, configured from the app's development
 * settings: registration gives a session key, app info comes back with it, a new push token is
 * handed on to the server, and a version the server no longer serves surfaces as
 * UnsupportedVersionException.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class MobComServiceTest {

    private WalletStubServer server;
    private PushClientStandIn push;
    private MobComServiceImpl mobCom;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        server = WalletStubServer.startFor(settings.getString("MobComEndpoint"));
        ProcessingInfo clientConfig = new ClientConfigImpl.Builder()
                .language("en")
                .senderId(settings.getString("SenderId"))
                .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                .userAgent("melrebex.platform=android")
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getLong("ApplicationTypeId"))
                .build();
        MobComClient http = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return settings.getString("MobComEndpoint");
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
        push = new PushClientStandIn();
        mobCom = new MobComServiceImpl(new DeviceInfoImpl(), new FilePersistence(app), clientConfig, http, null, push, app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The SDK's calls block on HTTP, which HttpClientWrapper refuses on the main thread. */
    private static <T> T offMainThread(Callable<T> callable) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(callable).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        } finally {
            worker.shutdown();
        }
    }

    private String register() throws Exception {
        return offMainThread(() -> mobCom.sendRegistration("1", "22001", "fcm", Arrays.asList("MsSrv", "Mpg"),
                "381601234567", null, null, null));
    }

    @Test
    public void registrationOpensASessionAndAppInfoComesBack() throws Exception {
        String appId = register();

        GetAppInfoResult info = offMainThread(() -> mobCom.getSession());

        assertEquals("381601234567", info.msisdn);
        assertEquals(Integer.valueOf(1), info.appTypeId);
        StubState.App app = server.state().apps.get(appId);
        assertEquals(push.token, app.notificationAddress);
    }

    @Test
    public void aNewPushTokenReachesTheServer() throws Exception {
        String appId = register();
        // As CorePackage wires it: the push registry behind "PushReceiver", the token handler in it.
        PushRegistryImpl registry = new PushRegistryImpl(RuntimeEnvironment.getApplication());
        registry.register(new ConnectionPushHandler(mobCom));
        ServiceLocator.register("PushReceiver", new PushReceiverImpl(registry));

        new com.melrebex.sdk.core.common.TokenHandlerFirebaseMessagingService().onNewToken("refreshed-token");
        offMainThread(() -> mobCom.getSession());

        assertEquals("refreshed-token", server.state().apps.get(appId).notificationAddress);
    }

    @Test
    public void aVersionTheServerNoLongerServesIsUnsupportedVersionException() throws Exception {
        register();
        server.state().minVersion = "9.0";
        try {
            offMainThread(() -> mobCom.getSession());
            fail();
        } catch (UnsupportedVersionException expected) {
            assertEquals(StubState.RC_UNSUPPORTED_VERSION, expected.mResultCode);
        }
    }
}
