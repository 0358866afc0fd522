package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvKeyAlreadyExistsException;
import com.melrebex.sdk.core.service.mssrv.MsSrvSignatureException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.AccountLockedResetHandler;
import com.talrimex.telenormywallet.AutoPollerImpl;
import com.talrimex.telenormywallet.Base64Encoder;
import com.talrimex.telenormywallet.CarrierCodeProvider;
import com.talrimex.telenormywallet.ClientConfigImpl;
import com.talrimex.telenormywallet.DeviceInfoImpl;
import com.talrimex.telenormywallet.EngineEventDispatcher;
import com.talrimex.telenormywallet.FilePersistence;
import com.talrimex.telenormywallet.HttpClientWrapper;
import com.talrimex.telenormywallet.LoginConfigImpl;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MobComClient;
import com.talrimex.telenormywallet.MobComEndpoint;
import com.talrimex.telenormywallet.MobComServiceImpl;
import com.talrimex.telenormywallet.MsSrvClientImpl;
import com.talrimex.telenormywallet.PhoneInfoImpl;
import com.talrimex.telenormywallet.SettingsStore;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Login with the MPIN against the wallet server stand-in, wired as CorePackage wires it from the
 * development settings: LoginModuleImpl over AccountLockedInterceptor over MsSrvServiceImpl over
 * MobComServiceImpl. The right MPIN opens a session; a wrong one is MsSrvWrongMpinException and
 * opens none; the server's last allowed wrong MPIN locks the account, which surfaces as
 * MsSrvAccountLockedException and resets the registration (AccountLockedResetHandler).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class MpinLoginTest {

    private static final MPin RIGHT = new MPinPlain("4321");
    private static final MPin WRONG = new MPinPlain("1111");

    private WalletStubServer server;
    private LoginModuleImpl login;
    private MsSrvServiceImpl msSrv;
    private DeviceInfoImpl device;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        server = WalletStubServer.startFor(settings.getString("MobComEndpoint"));
        device = new DeviceInfoImpl();
        FilePersistence persistence = new FilePersistence(app);
        MobComClient http = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return settings.getString("MobComEndpoint");
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
        final MobComServiceImpl mobCom = new MobComServiceImpl(device, persistence, new ClientConfigImpl.Builder()
                .language("en")
                .senderId(settings.getString("SenderId"))
                .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                .userAgent("melrebex.platform=android")
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getLong("ApplicationTypeId"))
                .build(), http, null, new PushClientStandIn(), app);
        msSrv = new MsSrvServiceImpl(mobCom, device, new MsSrvClientImpl.Builder()
                .serviceId(settings.getString("MsSrvServiceId"))
                .publicKey(device.createPublicKey(
                        MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString("MsSrvKeyModulus"))),
                        MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString("MsSrvKeyExponent")))))
                .signing(settings.getString("ApplicationTypeId"), settings.getString("SigningKeyToken", null))
                .build());
        AccountLockedInterceptor engine = new AccountLockedInterceptor(msSrv);
        ReentrantLock lock = new ReentrantLock();
        EngineEventDispatcher events = new EngineEventDispatcher(new Handler(Looper.getMainLooper()));
        // MpgService (XmlResponseParsers) is not in the build yet; login does not reach it.
        login = new LoginModuleImpl(new LoginConfigImpl.Builder()
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getString("ApplicationTypeId"))
                .services(Arrays.asList(settings.getString("Services").split(",")))
                .mpinLogin(settings.getBoolean("MpinLogin", false))
                .build(), persistence, new CarrierCodeProvider(new PhoneInfoImpl(app)), mobCom, engine, null, events,
                new AutoPollerImpl(mobCom, lock, events, 7, 120), lock);
        engine.setLockListener(new AccountLockedResetHandler(login));

        // The device is registered and its MPIN key made (what the registration screens do first).
        offMainThread(() -> mobCom.sendRegistration("1", "22001", "fcm", Arrays.asList("MsSrv", "Mpg"),
                "381601234567", null, null, null));
        offMainThread(() -> msSrv.generateKey(msSrv.getKeyId(), RIGHT, 2048, null));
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

    private void loginWith(MPin pin) throws Exception {
        offMainThread(() -> {
            login.loginWithMpin(pin);
            return null;
        });
    }

    @Test
    public void theRightMpinOpensASession() throws Exception {
        loginWith(RIGHT);

        assertTrue(login.isLoggedIn());
    }

    @Test
    public void aWrongMpinOpensNoSession() throws Exception {
        try {
            loginWith(WRONG);
            fail();
        } catch (MsSrvWrongMpinException expected) {
            assertFalse(login.isLoggedIn());
        }
        // One wrong MPIN does not lock: the right one still logs in.
        loginWith(RIGHT);
        assertTrue(login.isLoggedIn());
    }

    @Test
    public void theLastAllowedWrongMpinLocksTheAccount() throws Exception {
        final CountDownLatch disconnected = new CountDownLatch(1);
        login.addConnectionListener(disconnected::countDown);
        for (int i = 1; i < server.state().mpinAttempts; i++) {
            try {
                loginWith(WRONG);
                fail();
            } catch (MsSrvWrongMpinException expected) {
                // counted by the server
            }
        }
        try {
            loginWith(WRONG);
            fail();
        } catch (MsSrvAccountLockedException expected) {
            // the lock surfaces as the code's exception
        }
        // Locked: the right MPIN no longer opens a session.
        try {
            loginWith(RIGHT);
            fail();
        } catch (MsSrvAccountLockedException expected) {
            assertFalse(login.isLoggedIn());
        }
        // AccountLockedResetHandler logs the account out on its own thread: listeners hear of it.
        assertTrue(disconnected.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void theMpinKeyIsMadeOnlyOnce() throws Exception {
        try {
            offMainThread(() -> msSrv.generateKey(msSrv.getKeyId(), RIGHT, 2048, null));
            fail();
        } catch (MsSrvKeyAlreadyExistsException expected) {
            // the server keeps the first key
        }
        loginWith(RIGHT);
        assertTrue(login.isLoggedIn());
    }

    @Test
    public void aReplyWhoseDigestDoesNotMatchIsRefused() throws Exception {
        byte[] key = device.generateRandomBytes();
        byte[] body = "<LoginResp><result>0</result></LoginResp>".getBytes("UTF-8");
        byte[] digest = device.sha256("another body".getBytes("UTF-8"));
        try {
            msSrv.decryptAndVerify(device.encrypt(MelrebexUtils.concat(digest, body), key), key);
            fail();
        } catch (MsSrvSignatureException expected) {
            // only a reply signed with its own digest is read
        }
    }
}
