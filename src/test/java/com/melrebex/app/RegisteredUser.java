package com.melrebex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.CardType;
import com.melrebex.app.registration.RegistrationActivity;
import com.melrebex.app.startup.StartupActivity;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.core.impl.MpinInputActivity;
import com.melrebex.stubs.FingerprintSensorStandIn;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.RegistrationArea;
import com.melrebex.stubs.SmsGatewayStandIn;
import com.melrebex.stubs.SmsRetrieverStandIn;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.MobComServiceImpl;
import com.talrimex.telenormywallet.MpiHandler;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.PaymentModuleImpl;
import com.talrimex.telenormywallet.BankCardForm;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test set-up shared by the screens behind the registration: the server stand-in where the app's
 * MobComEndpoint setting points, and a user registered through the real screens (splash, terms,
 * number, activation code from the SMS, MPIN twice, the fingerprint offer) and logged in with the
 * MPIN on the main screen.
 */
public final class RegisteredUser {
    /** The operator's number (RegistrationArea.TELENOR_PREFIX): registration gives the ticketing client id. */
    public static final String MSISDN = "36201234567";
    public static final String MPIN = "1234";

    private RegisteredUser() {
    }

    public static WalletStubServer startServer() throws Exception {
        return WalletStubServer.startFor(Config.loadConfig(RuntimeEnvironment.getApplication(),
                Config.Environment.DEVELOPMENT).createSettings().getString("MobComEndpoint"));
    }

    /** Registers MSISDN with MPIN through the registration screens and logs in on the main screen they start. */
    public static MainActivity registerAndOpenMain(WalletStubServer server) throws Exception {
        return registerAndOpenMain(server, false);
    }

    /** The same, switching fingerprint confirmation on at the fingerprint offer if fingerprint is set. */
    public static MainActivity registerAndOpenMain(WalletStubServer server, boolean fingerprint) throws Exception {
        MainActivity main = openMainAfterRegistration(server, MSISDN, fingerprint);
        loginWith(main, MPIN);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Main") != null);
        return main;
    }

    /** The main screen that registration opens; with MPIN login on, it asks for the MPIN first. */
    public static MainActivity openMainAfterRegistration(WalletStubServer server, String msisdn) throws Exception {
        return openMainAfterRegistration(server, msisdn, false);
    }

    public static MainActivity openMainAfterRegistration(WalletStubServer server, String msisdn, boolean fingerprint) throws Exception {
        RegistrationActivity reg = registerAndSetMpin(server, msisdn, fingerprint);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(reg).getNextStartedActivity()).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Login") != null);
        return main;
    }

    public static void loginWith(MainActivity main, String mpin) {
        View login = main.getSupportFragmentManager().findFragmentByTag("Login").getView();
        ((EditText) login.findViewById(R.id.editor_mpin)).setText(mpin);
        login.findViewById(R.id.button_login).performClick();
    }

    /** Registration of msisdn with MPIN, up to the start of the main screen. */
    public static RegistrationActivity registerAndSetMpin(WalletStubServer server, String msisdn) throws Exception {
        return registerAndSetMpin(server, msisdn, false);
    }

    /** With fingerprint set, the fingerprint offer is taken and the stand-in sensor touched (FingerprintSensorStandIn). */
    public static RegistrationActivity registerAndSetMpin(WalletStubServer server, String msisdn, boolean fingerprint) throws Exception {
        RegistrationActivity reg = openRegistrationAtCodePage(msisdn);
        SmsRetrieverStandIn.deliverActivationCode(RuntimeEnvironment.getApplication(),
                RegistrationArea.activationCodeFor(server.state(), msisdn));
        idle();
        reg.findViewById(R.id.button_activate).performClick();
        for (RegistrationActivity.RegistrationPage mpinPage : new RegistrationActivity.RegistrationPage[]{
                RegistrationActivity.RegistrationPage.GENERATE_KEY_FIRST,
                RegistrationActivity.RegistrationPage.GENERATE_KEY_SECOND}) {
            waitFor(() -> page(reg) == mpinPage);
            ((EditText) reg.findViewById(R.id.editor_mpin)).setText(MPIN);
            reg.findViewById(R.id.button_ok).performClick();
        }
        // Robolectric reports biometrics, so registration ends on the fingerprint offer.
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.FINGERPRINT_PROMPT);
        if (fingerprint) {
            reg.findViewById(R.id.button_fingerprint_on).performClick();
            touchFingerprint();
        } else {
            reg.findViewById(R.id.button_continue).performClick();
        }
        waitFor(() -> started(reg, MainActivity.class));
        return reg;
    }

    /** A recognised finger on the fingerprint prompt, once it shows. */
    public static void touchFingerprint() {
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        FingerprintSensorStandIn.touchSensor();
    }

    /** From the splash of a fresh install through the terms to the phone number page. */
    public static RegistrationActivity openRegistrationAtNumberPage() throws Exception {
        Activity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitFor(() -> started(splash, RegistrationActivity.class));
        // The device's SMS service stands in through its ServiceLocator name (no Play services here).
        ServiceLocator.register("Sms", new SmsGatewayStandIn(RuntimeEnvironment.getApplication()));
        PushClientStandIn.useInApp();
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        reg.findViewById(R.id.button_register).performClick();
        idle();
        reg.findViewById(R.id.button_accept).performClick();
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.ENTER_MSISDN);
        return reg;
    }

    public static RegistrationActivity openRegistrationAtCodePage(String msisdn) throws Exception {
        RegistrationActivity reg = openRegistrationAtNumberPage();
        ((EditText) reg.findViewById(R.id.editor_msisdn)).setText(msisdn);
        reg.findViewById(R.id.button_send_msisdn).performClick();
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.ACTIVATE);
        return reg;
    }

    public static RegistrationActivity.RegistrationPage page(RegistrationActivity reg) {
        Fragment current = reg.getSupportFragmentManager().findFragmentById(R.id.current_page);
        return reg.pageOfFragment(current);
    }

    /** Whether from (an activity, or the application) has started target. */
    public static boolean started(Object from, Class<?> target) {
        Intent next = from instanceof Activity ? shadowOf((Activity) from).peekNextStartedActivity()
                : shadowOf((android.app.Application) from).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(target.getName());
    }

    /** Lets the main looper and the app's background tasks (real threads) run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A card added through the payment module, as the add-card form hands it; its id. */
    public static int addCard(String number) throws Exception {
        PaymentModule payments = ServiceLocator.get("PaymentModule");
        BankCardForm form = new BankCardForm.Builder()
                .setName("my card").setCardNumber(number).setExpiryDate("3012").setCvc("123")
                .setCardHolderName("TEST HOLDER").setCardType(CardType.fromCardNumber(number).serialize()).build();
        return offMain(() -> payments.createPayment(form, new MPinPlain(MPIN), null, null));
    }

    /** A card added and activated with the code the bank sent; its id. */
    public static int addActivatedCard(WalletStubServer server, String number) throws Exception {
        PaymentModule payments = ServiceLocator.get("PaymentModule");
        int id = addCard(number);
        sync(); // install: client code, confirmation
        sync(); // registered, waiting for the activation code
        String activationCode = server.state().cards.get(piName(id)).activationCode;
        offMain(() -> {
            payments.updateMpi(id, activationCode, new MPinPlain(MPIN));
            return null;
        });
        sync();
        return id;
    }

    /** The name the bank knows the card by (the card engine's record of it). */
    public static String piName(int id) throws Exception {
        MpiHandler cards = ((PaymentModuleImpl) ServiceLocator.get("PaymentModule")).getEngineInfo();
        return offMain(() -> {
            cards.lock.lock();
            try {
                return cards.findById(id).piName;
            } finally {
                cards.lock.unlock();
            }
        });
    }

    /**
     * Fetches and handles the server's messages (what the poller's sync does), then waits for the
     * card engine's own executor, where the gateway's install and delete requests are answered.
     */
    public static void sync() throws Exception {
        Field store = ServiceLocator.get("LoginModule").getClass().getDeclaredField("registrationStore");
        store.setAccessible(true);
        MobComServiceImpl mobCom = (MobComServiceImpl) store.get(ServiceLocator.get("LoginModule"));
        offMain(() -> {
            mobCom.requestOtp(null);
            ((PaymentModuleImpl) ServiceLocator.get("PaymentModule")).openSession().executor
                    .submit(() -> { }).get(10, TimeUnit.SECONDS);
            return null;
        });
    }

    /** Runs an SDK call on a worker thread (the SDK's HTTP client refuses the main thread), bounded. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        } finally {
            worker.shutdownNow();
        }
    }

    /**
     * Runs an SDK call that asks for the MPIN on a worker thread, entering the MPIN on the SDK's own
     * MPIN screen when it opens; the finished screen goes as the system ends it.
     */
    public static <T> T withMpin(ExecutorService worker, Callable<T> call) throws Exception {
        Future<T> result = worker.submit(call);
        Intent[] prompt = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MpinInputActivity.class.getName().equals(next.getComponent().getClassName())) {
                prompt[0] = next;
            }
            return prompt[0] != null;
        });
        ActivityController<MpinInputActivity> screen = Robolectric.buildActivity(MpinInputActivity.class, prompt[0]).setup();
        MpinInputActivity mpin = screen.get();
        waitFor(() -> mpin.callback != null);
        ((EditText) mpin.findViewById(R.id.editorMPin)).setText(MPIN);
        mpin.findViewById(R.id.buttonOk).performClick();
        assertTrue(mpin.isFinishing());
        screen.pause().stop().destroy();
        return result.get(30, TimeUnit.SECONDS);
    }
}
