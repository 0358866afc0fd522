package com.melrebex.app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.startup.AcceptTncActivity;
import com.melrebex.app.startup.StartupActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.widget.ActivationCodeInput;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.stubs.RegistrationArea;
import com.melrebex.stubs.SmsGatewayStandIn;
import com.melrebex.stubs.SmsRetrieverStandIn;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Registration from a fresh install, as a user goes through it: splash, register, terms, phone
 * number, the activation code from the SMS, a new MPIN, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {
    static final String MSISDN = "36301234567";

    WalletStubServer server;

    @Before
    public void startServer() throws Exception {
        // The stand-in runs where the app's own MobComEndpoint setting points.
        server = WalletStubServer.startFor(Config.loadConfig(RuntimeEnvironment.getApplication(),
                Config.Environment.DEVELOPMENT).createSettings().getString("MobComEndpoint"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void freshInstallRegistersActivatesSetsMpinAndReachesMainScreen() {
        registerAndSetMpin();
        assertTrue(server.state().apps.values().iterator().next().activated);
    }

    @Test
    public void wrongActivationCodeIsRefusedAndTheCodePageStays() {
        RegistrationActivity reg = openRegistrationAtCodePage();
        String code = RegistrationArea.activationCodeFor(server.state(), MSISDN);
        String wrong = code.equals("000000") ? "111111" : "000000";

        ((ActivationCodeInput) reg.findViewById(R.id.editor_activation_code)).setText(wrong);
        idle();
        reg.findViewById(R.id.button_activate).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RegistrationActivity.RegistrationPage.ACTIVATE, page(reg));
        assertEquals(code, RegistrationArea.activationCodeFor(server.state(), MSISDN));
    }

    @Test
    public void emptyNumberIsRefusedOnTheField() {
        RegistrationActivity reg = openRegistrationAtNumberPage();
        reg.findViewById(R.id.button_send_msisdn).performClick();
        idle();
        assertNotNull(((EditText) reg.findViewById(R.id.editor_msisdn)).getError());
        assertEquals(RegistrationActivity.RegistrationPage.ENTER_MSISDN, page(reg));
    }

    @Test
    public void termsOfANewVersionAreAcceptedBeforeTheMainScreen() {
        registerAndSetMpin();
        PersistentStorage.setAcceptedGtcAppVersion("0.0");

        Activity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitFor(() -> startedActivity(splash, AcceptTncActivity.class));
        AcceptTncActivity terms = Robolectric.buildActivity(AcceptTncActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        WebView page = terms.findViewById(R.id.terms_conditions_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        terms.findViewById(R.id.button_accept).performClick();

        waitFor(() -> startedActivity(terms, MainActivity.class));
        assertEquals(Formatter.getAppVersionName(terms), PersistentStorage.getAcceptedGtcAppVersion());
    }

    void registerAndSetMpin() {
        RegistrationActivity reg = openRegistrationAtCodePage();
        SmsRetrieverStandIn.deliverActivationCode(RuntimeEnvironment.getApplication(),
                RegistrationArea.activationCodeFor(server.state(), MSISDN));
        idle();
        reg.findViewById(R.id.button_activate).performClick();
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.GENERATE_KEY_FIRST);
        ((EditText) reg.findViewById(R.id.editor_mpin)).setText("1234");
        reg.findViewById(R.id.button_ok).performClick();
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.GENERATE_KEY_SECOND);
        ((EditText) reg.findViewById(R.id.editor_mpin)).setText("1234");
        reg.findViewById(R.id.button_ok).performClick();
        waitFor(() -> startedActivity(reg, MainActivity.class));
    }

    RegistrationActivity openRegistrationAtNumberPage() {
        Activity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitFor(() -> startedActivity(splash, RegistrationActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The device's SMS service stands in through its ServiceLocator name (no Play services here).
        ServiceLocator.register("Sms", new SmsGatewayStandIn(RuntimeEnvironment.getApplication()));
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();

        reg.findViewById(R.id.button_register).performClick();
        idle();
        reg.findViewById(R.id.button_accept).performClick();
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.ENTER_MSISDN);
        return reg;
    }

    RegistrationActivity openRegistrationAtCodePage() {
        RegistrationActivity reg = openRegistrationAtNumberPage();
        ((EditText) reg.findViewById(R.id.editor_msisdn)).setText(MSISDN);
        reg.findViewById(R.id.button_send_msisdn).performClick();
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.ACTIVATE);
        return reg;
    }

    static RegistrationActivity.RegistrationPage page(RegistrationActivity reg) {
        Fragment current = reg.getSupportFragmentManager().findFragmentById(R.id.current_page);
        return reg.pageOfFragment(current);
    }

    static boolean startedActivity(Activity from, Class<?> target) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(target.getName());
    }

    /** Lets the main looper and the app's background tasks (real threads) run until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
