package com.melrebex.app.mpi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.WalletStubServer;
import com.melrebex.sdk.core.impl.EngineApi;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.MobComServiceImpl;
import com.talrimex.telenormywallet.SettingsStore;
import com.talrimex.telenormywallet.ServiceLocator;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A registered, logged-in user of the app the test's Application started (set-up for the card
 * tests): the wallet server stand-in where the app's MobComEndpoint setting points; the device
 * registered through the app's own MobCom client and its MPIN key made on the MPIN server, then
 * the login with the MPIN through the app's LoginModule, which opens the SDK's session. (The
 * registration screens' own path, LoginModule.registerDevice, is the registration part's.)
 */
public final class AppUser {
    public static final String MSISDN = "36301234567";
    public static final String MPIN = "1234";

    public final WalletStubServer server;
    /** The app's MobCom client (its message sync brings the server's messages). */
    public final MobComServiceImpl mobCom;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public AppUser() throws Exception {
        // The server listens where the development config's MobComEndpoint points, so the app's
        // own client reaches it unchanged.
        server = WalletStubServer.startFor(Config.loadConfig(RuntimeEnvironment.getApplication(),
                Config.Environment.DEVELOPMENT).createSettings().getString("MobComEndpoint"));
        LoginService login = (LoginService) ServiceLocator.get(LoginService.moduleName);
        // Private fields are read by name. Renaming registrationStore, mpinEngine or pushClient
        // breaks this set-up.
        mobCom = (MobComServiceImpl) field(login, "registrationStore");
        EngineApi mpinServer = (EngineApi) field(login, "mpinEngine");
        // This must run before sendRegistration, which registers with the push client first.
        useStandInPushClient(mobCom);
        // The phone number is stored before the registration, which sends MSISDN too.
        PersistentStorage.setUserPhoneNumber(MSISDN);
        SettingsStore settings = ServiceLocator.get("AppSettings");
        try {
            // Every step blocks on HTTP and runs on the single worker in this order: registration,
            // key, login.
            offMain(() -> {
                // The device is registered for the app's services and its MPIN key made, then the
                // user logs in with the MPIN, which opens the SDK's session (cards, payments...).
                mobCom.sendRegistration(settings.getString("ApplicationTypeId"),
                        settings.getString("GsmProvId", "22001"), settings.getString("NotificationTypeId"),
                        Arrays.asList(settings.getString("Services").split(",")), MSISDN, null, null, null);
                // The key is made for the engine's current key id with the same MPIN the login
                // uses next, so the two must match.
                mpinServer.generateKey(mpinServer.getKeyId(), new MPinPlain(MPIN), 2048, null);
                login.loginWithMpin(new MPinPlain(MPIN));
                return null;
            });
        } catch (Exception e) {
            // A constructor that throws leaves the caller no object to stop, so the worker and
            // server are shut down here.
            stop();
            throw e;
        }
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the runtime class itself, not inherited
        // ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Firebase's token service (DefaultPushClient, which the SDK's MobCom client registers with
     * before it registers the device) is not on this host: the app's MobCom client is handed the
     * push stand-in instead.
     */
    static void useStandInPushClient(MobComServiceImpl mobCom) throws Exception {
        Field push = mobCom.getClass().getDeclaredField("pushClient");
        push.setAccessible(true);
        push.set(mobCom, new PushClientStandIn());
    }

    /** RegisteredUser.sync: the server's messages fetched and handled, the card engine's work done. */
    public void sync() throws Exception {
        RegisteredUser.sync();
    }

    /** The name the bank knows the card by (the card engine's record of it). */
    public String piName(int id) throws Exception {
        return RegisteredUser.piName(id);
    }

    /** The screen's fragment of this type now added (a dialog, a page), or null. */
    public static <T> T fragment(FragmentActivity screen, Class<T> type) {
        // Pending transactions are run first, so a fragment committed just before is found. The
        // first match in the manager's order is returned.
        screen.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A card added through the payment module, as the add-card form hands it; its id. */
    public int addCard(String number) throws Exception {
        return RegisteredUser.addCard(number);
    }

    /** A card added and activated with the code the bank sent; its id. */
    public int addActivatedCard(String number) throws Exception {
        return RegisteredUser.addActivatedCard(server, number);
    }

    public void stop() {
        // shutdownNow interrupts a call still running, so a test stuck on HTTP does not hold the
        // worker.
        worker.shutdownNow();
        server.stop();
    }

    /** The SDK's calls block on HTTP, which its client refuses on the main thread. */
    public <T> T offMain(Callable<T> call) throws Exception {
        try {
            // A call longer than 30 seconds throws TimeoutException to the test. The call itself
            // may still be running.
            return worker.submit(call).get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // The cause is unwrapped so the test sees the SDK's own exception rather than the
            // executor's wrapper.
            throw (Exception) e.getCause();
        }
    }

    /** Runs the main looper until the condition holds (the app's tasks finish on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        RegisteredUser.waitFor(condition);
    }
}
