package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melrebex.app.RegisteredUser;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvSignatureException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.RegistrationArea;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.DeviceInfoImpl;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Login with the MPIN against the wallet server stand-in, through the app's own LoginModule
 * (CorePackage: LoginModuleImpl over AccountLockedInterceptor over MsSrvServiceImpl over
 * MobComServiceImpl). The right MPIN opens a session; a wrong one is MsSrvWrongMpinException and
 * opens none; the server's last allowed wrong MPIN locks the account, which surfaces as
 * MsSrvAccountLockedException and resets the registration (AccountLockedResetHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class MpinLoginTest {

    private static final MPin RIGHT = new MPinPlain("4321");
    private static final MPin WRONG = new MPinPlain("1111");

    private WalletStubServer server;
    private LoginModuleImpl login;

    @Before
    public void setUp() throws Exception {
        server = WalletStubServer.startFor(Config.loadConfig(RuntimeEnvironment.getApplication(), Config.Environment.DEVELOPMENT)
                .createSettings().getString("MobComEndpoint"));
        PushClientStandIn.useInApp();
        login = (LoginModuleImpl) ServiceLocator.get("LoginModule");

        // What the registration screens do first: the device is registered, the SMS code
        // confirmed and the MPIN key made; then the user logs out.
        registerAndConfirmCode();
        // Login calls block on the network, so they run off the main thread. Logging out here
        // means every test starts with a registered user and no session.
        RegisteredUser.offMain(() -> {
            login.confirmMpin(RIGHT);
            login.logout();
            return null;
        });
    }

    private void registerAndConfirmCode() throws Exception {
        AppSdkStartTest.registerThisDevice();
        final String code;
        synchronized (server.state()) {
            code = RegistrationArea.activationCodeFor(server.state(), AppSdkStartTest.MSISDN);
        }
        RegisteredUser.offMain(() -> {
            login.verifyPin(code);
            login.restoreSession();
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void loginWith(MPin pin) throws Exception {
        RegisteredUser.offMain(() -> {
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
        // The loop starts at 1, so it sends mpinAttempts - 1 wrong MPINs. With 3 attempts, two
        // come back as wrong and the third, below, locks the account.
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
    public void aReplyWhoseDigestDoesNotMatchIsRefused() throws Exception {
        DeviceInfoImpl device = new DeviceInfoImpl();
        // Only decryptAndVerify is exercised, so the other constructor arguments are left null.
        MsSrvServiceImpl msSrv = new MsSrvServiceImpl(null, device, null);
        byte[] key = device.generateRandomBytes();
        byte[] body = "<LoginResp><result>0</result></LoginResp>".getBytes("UTF-8");
        // The plaintext is a digest followed by the body. This digest is of a different text, so
        // the check must fail even though decryption succeeds.
        byte[] digest = device.sha256("another body".getBytes("UTF-8"));
        try {
            msSrv.decryptAndVerify(device.encrypt(MelrebexUtils.concat(digest, body), key), key);
            fail();
        } catch (MsSrvSignatureException expected) {
            // only a reply signed with its own digest is read
        }
    }
}
