/*
 * Drives the app's registration, terms, login and MPIN screens under Robolectric against a stub
 * wallet server. A fresh server is started before each test and stopped after it. Tests act
 * through RegisteredUser helpers, such as opening a page, logging in or registering. They then
 * check two things together: the UI, through fragments, dialogs and started activities, and the
 * server's recorded state, through apps and mpinKeys. Asynchronous work is awaited with waitFor on
 * a condition rather than fixed delays.
 */
package com.melrebex.app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.melrebex.app.RegisteredUser.idle;
import static com.melrebex.app.RegisteredUser.loginWith;
import static com.melrebex.app.RegisteredUser.openRegistrationAtNumberPage;
import static com.melrebex.app.RegisteredUser.page;
import static com.melrebex.app.RegisteredUser.started;
import static com.melrebex.app.RegisteredUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.registration.fragments.RegistrationProgressLine;
import com.melrebex.app.startup.AcceptTncActivity;
import com.melrebex.app.startup.StartupActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.widget.ActivationCodeInput;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.MpinChangeActivity;
import com.melrebex.stubs.RegistrationArea;
import com.melrebex.stubs.SmsRetrieverStandIn;
import com.melrebex.stubs.StubState;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.LoginFragment;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Registration from a fresh install, as a user goes through it: splash, register, terms, phone
 * number, the activation code from the SMS, a new MPIN, the main screen (MSISDN's registration is
 * the "Sms" kind; an operator's number signs in with the code and keeps the ticketing client id);
 * then the MPIN on the main screen: login, a wrong MPIN and the server's lock, change from the
 * menu (a wrong current MPIN refused first), the session's expiry; each error shown in the app's words.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {
    /**
     * The number used for the ordinary registration path; the operator test uses its own number.
     */
    static final String MSISDN = "36301234567";
    static final String MPIN = RegisteredUser.MPIN;

    WalletStubServer server;

    @Before
    public void startServer() throws Exception {
        // A new stub per test keeps server state from leaking between tests. Each test registers
        // once, so taking iterator().next() finds its only app or MPIN key.
        server = RegisteredUser.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void freshInstallRegistersActivatesSetsMpinAndReachesMainScreen() throws Exception {
        registerAndSetMpin();
        StubState.App app = server.state().apps.values().iterator().next();
        // The server itself must record the activation, not just the UI moving on.
        assertTrue(app.activated);
        // the push type of the settings, not the carrier code
        assertEquals("fcm", app.notificationTypeId);
    }

    @Test
    public void anOperatorsNumberSignsInWithTheCodeAndKeepsTheTicketingClientId() throws Exception {
        // the server answers "Telenor" for its own numbers: the code page signs in (CheckMsisdnV2)
        RegistrationActivity reg = RegisteredUser.openRegistrationAtCodePage("36201234567");
        SmsRetrieverStandIn.deliverActivationCode(RuntimeEnvironment.getApplication(),
                RegistrationArea.activationCodeFor(server.state(), "36201234567"));
        idle();
        reg.findViewById(R.id.button_activate).performClick();

        // Reaching the key-generation page shows that the code page signed in and moved on.
        waitFor(() -> page(reg) == RegistrationActivity.RegistrationPage.GENERATE_KEY_FIRST);
        StubState.App app = server.state().apps.values().iterator().next();
        assertTrue(app.activated);
        // Checked as non-empty first, so that two empty strings could not make the next equality
        // pass.
        assertFalse(PersistentStorage.getTelenorClientId().isEmpty());
        assertEquals(app.telenorClientId, PersistentStorage.getTelenorClientId());
    }

    @Test
    public void wrongActivationCodeIsRefusedAndTheCodePageStays() throws Exception {
        RegistrationActivity reg = openRegistrationAtCodePage();
        String code = RegistrationArea.activationCodeFor(server.state(), MSISDN);
        // Picks a code that surely differs from the real one. If the real code is 000000, it sends
        // 111111; otherwise it sends 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        ((ActivationCodeInput) reg.findViewById(R.id.editor_activation_code)).setText(wrong);
        idle();
        reg.findViewById(R.id.button_activate).performClick();

        // Refused by the server (counted there) and shown; the user stays on the code page.
        StubState.App app = server.state().apps.values().iterator().next();
        // Waits until the server has counted exactly one wrong code and a dialog is on screen.
        waitFor(() -> app.wrongActivationCodes == 1
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Wrong verification code.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(app.activated);
        assertEquals(RegistrationActivity.RegistrationPage.ACTIVATE, page(reg));
        // The real code is unchanged, so a wrong attempt does not cause a new code to be issued.
        assertEquals(code, RegistrationArea.activationCodeFor(server.state(), MSISDN));
    }

    @Test
    public void overlappingMovesOfTheProgressBarEachEnd() throws Exception {
        RegistrationActivity reg = openRegistrationAtNumberPage();
        RegistrationProgressLine line = (RegistrationProgressLine) reg.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof RegistrationProgressLine).findFirst().get();
        RegistrationProgressStep[] steps = RegistrationProgressStep.values();

        // A move to the last step and, before it ends, one back to the second.
        line.setStep(steps[steps.length - 1]);
        // The second move starts before the first has ended, so two moves overlap.
        line.setStep(steps[1]);

        // Keeps polling until no thread's stack holds a frame from a nested or anonymous class of
        // RegistrationProgressLine. That means the workers behind both moves have finished instead
        // of one being left running.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(RegistrationProgressLine.class.getName() + "$"))));
    }

    @Test
    public void emptyNumberIsRefusedOnTheField() throws Exception {
        RegistrationActivity reg = openRegistrationAtNumberPage();
        // Sending with the field still empty.
        reg.findViewById(R.id.button_send_msisdn).performClick();
        idle();
        // The refusal shows as an error on the field itself, and the page does not advance.
        assertNotNull(((EditText) reg.findViewById(R.id.editor_msisdn)).getError());
        assertEquals(RegistrationActivity.RegistrationPage.ENTER_MSISDN, page(reg));
    }

    @Test
    public void termsOfANewVersionAreAcceptedBeforeTheMainScreen() throws Exception {
        registerAndSetMpin();
        // Storing version 0.0 as the accepted one makes the current version count as unaccepted,
        // so startup must route through the terms page.
        PersistentStorage.setAcceptedGtcAppVersion("0.0");

        Activity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitFor(() -> started(splash, AcceptTncActivity.class));
        AcceptTncActivity terms = Robolectric.buildActivity(AcceptTncActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        WebView page = terms.findViewById(R.id.terms_conditions_webview);
        // Accept waits for the page
        assertFalse(terms.findViewById(R.id.button_accept).isEnabled());
        // Fires the page-finished callback through the shadow's WebViewClient, which stands for
        // the terms page having loaded and is what enables Accept.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        terms.findViewById(R.id.button_accept).performClick();

        // The acceptance is stored in the background; the page then starts the main screen and finishes.
        waitFor(terms::isFinishing);
        assertTrue(started(terms, MainActivity.class));
        // The stored accepted version is now the running app's version name, so the next start
        // skips the terms page.
        assertEquals(Formatter.getAppVersionName(terms), PersistentStorage.getAcceptedGtcAppVersion());
    }

    @Test
    public void theMpinLogsInOnTheMainScreen() throws Exception {
        MainActivity main = openMainAfterRegistration();

        loginWith(main, MPIN);

        // The "Main" tag fragment appears only after a successful login.
        waitFor(() -> login().isLoggedIn() && main.getSupportFragmentManager().findFragmentByTag("Main") != null);
    }

    @Test
    public void aLoggedInUserStartingTheAppAgainStaysLoggedIn() throws Exception {
        MainActivity main = openMainAfterRegistration();
        loginWith(main, MPIN);
        waitFor(() -> login().isLoggedIn());
        // Marks the current terms as accepted, so the splash goes straight to the main screen
        // instead of the terms page.
        PersistentStorage.setAcceptedGtcAppVersion(Formatter.getAppVersionName(main));

        Activity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitFor(() -> splash.isFinishing() && started(splash, MainActivity.class));
        assertTrue(login().isLoggedIn());
    }

    @Test
    public void theSessionExpiresAfterTheInactivityTimeoutAndTheMpinIsAskedAgain() throws Exception {
        MainActivity main = openMainAfterRegistration();
        loginWith(main, MPIN);
        waitFor(() -> login().isLoggedIn() && !(top(main) instanceof LoginFragment));

        // The user's last interaction set the logout alarm; the timeout passes.
        main.onUserInteraction();
        // onUserInteraction has just scheduled the logout alarm. Sending its PendingIntent by hand
        // plays out the timeout without waiting for it.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        alarm.operation.send();

        waitFor(() -> !login().isLoggedIn() && top(main) instanceof LoginFragment);
    }

    static Fragment top(MainActivity main) {
        // The fragment currently shown in the single-pane container, used to tell whether the
        // login screen is on top.
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }

    @Test
    public void theMpinIsChangedFromTheMainScreensMenu() throws Exception {
        MainActivity main = openMainAfterRegistration();
        loginWith(main, MPIN);
        waitFor(() -> login().isLoggedIn());

        StubState.MpinKey key = server.state().mpinKeys.values().iterator().next();
        // a wrong current MPIN is refused and shown in words
        changeMpinFromTheMenu(main, "9999", "4826");
        // One refused change: one wrong attempt on the server and exactly one error dialog.
        waitFor(() -> key.wrongAttempts == 1 && errorsShown(main) == 1);
        assertEquals("Wrong MPIN.", lastErrorShown(main));

        // 4826's hash is one whose copy a lossy byte codec would break
        changeMpinFromTheMenu(main, MPIN, "4826");
        // Compares the server's stored hash byte for byte with the hash of the new MPIN. The
        // ChangeMpin fragment disappearing shows the flow completed.
        waitFor(() -> Arrays.equals(key.mpinHash, new MPinPlain("4826").getPinHash())
                && main.getSupportFragmentManager().findFragmentByTag("ChangeMpin") == null);
    }

    static void changeMpinFromTheMenu(MainActivity main, String current, String next) {
        main.onDrawerItemSelected(new RoboMenuItem(R.id.change_mpin));
        waitFor(() -> started(RuntimeEnvironment.getApplication(), MpinChangeActivity.class));
        // Builds the change screen from the very intent the app started, so it gets the same
        // extras.
        ActivityController<MpinChangeActivity> screen = Robolectric.buildActivity(MpinChangeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MpinChangeActivity change = screen.get();
        // Fields are filled only once the screen's callback exists, since the OK click depends on
        // it.
        waitFor(() -> change.getCallback() != null);
        ((EditText) change.findViewById(R.id.editorCurrentMPin)).setText(current);
        ((EditText) change.findViewById(R.id.editorNewMPin)).setText(next);
        ((EditText) change.findViewById(R.id.editorNewMPinAgain)).setText(next);
        change.findViewById(R.id.buttonOk).performClick();
        // The screen closes straight after OK, and its controller is then torn down to finish the
        // activity's lifecycle.
        assertTrue(change.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void aWrongMpinIsRefusedAndTheServersLastAllowedOneLocksAndResetsTheAccount() throws Exception {
        MainActivity main = openMainAfterRegistration();
        StubState.MpinKey key = server.state().mpinKeys.values().iterator().next();

        // Sends every allowed wrong attempt except the last. With mpinAttempts of 3, attempts 1
        // and 2 are refused here and the third, below, locks the account.
        for (int wrong = 1; wrong < server.state().mpinAttempts; wrong++) {
            // An effectively final copy of the loop counter, so the lambda can use it.
            int counted = wrong;
            loginWith(main, "9999");
            // Refused: counted by the server and shown to the user, no session.
            waitFor(() -> key.wrongAttempts == counted && errorsShown(main) == counted);
            assertEquals("Wrong MPIN.", lastErrorShown(main));
            assertFalse(login().isLoggedIn());
        }
        loginWith(main, "9999");

        // Locked: the app's lock handler logs out and resets the registration.
        waitFor(() -> key.locked && login().getRegistration().state == Registration.State.STATE_NULL);
        // After the lock and reset, no session is left.
        assertFalse(login().isLoggedIn());
    }

    MainActivity openMainAfterRegistration() throws Exception {
        return RegisteredUser.openMainAfterRegistration(server, MSISDN);
    }

    RegistrationActivity registerAndSetMpin() throws Exception {
        return RegisteredUser.registerAndSetMpin(server, MSISDN);
    }

    static RegistrationActivity openRegistrationAtCodePage() throws Exception {
        return RegisteredUser.openRegistrationAtCodePage(MSISDN);
    }

    static long errorsShown(MainActivity main) {
        // Counts the error dialogs still attached. Each refusal adds one, so after n refusals the
        // count is n while none is dismissed.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment).count();
    }

    /** The words of the newest error dialog on the main screen. */
    static String lastErrorShown(MainActivity main) {
        // reduce keeps the last match in getFragments order, which is the newest dialog.
        AlertDialogFragment shown = (AlertDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment).reduce((first, second) -> second).get();
        return ((MaterialDialog) shown.getDialog()).getContentView().getText().toString();
    }

    static LoginService login() {
        // The login service the app registered with the service locator, used for session and
        // registration checks.
        return ServiceLocator.get(LoginService.moduleName);
    }
}
