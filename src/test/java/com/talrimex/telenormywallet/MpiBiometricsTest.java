package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.biometric.ui.BiometricSetupFragment;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import com.melrebex.stubs.AndroidKeyStoreStandIn;
import com.melrebex.stubs.FingerprintSensorStandIn;
import com.melrebex.stubs.WalletStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Biometrics from the app's start: fingerprint confirmation switched on at the registration's
 * fingerprint offer (the MPIN just set kept under the AndroidKeyStore key), then deleting a card
 * from its detail screen is confirmed by the fingerprint instead of the MPIN (MpiBiometricsFragment
 * over BiometricAuthManager); the drawer's Biometrics item turns it off (the MPIN is asked again)
 * and on again through BiometricSetupFragment, which checks the MPIN first. The sensor is
 * Robolectric's BiometricManager/BiometricPrompt with the fingerprint stand-in
 * (FingerprintSensorStandIn); the key store is AndroidKeyStoreStandIn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FingerprintSensorStandIn.class)
public class MpiBiometricsTest {
    /**
     * Created by RegisteredUser.startServer in setUp and stopped in tearDown.
     */
    private WalletStubServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permission and then tells the shadowed BiometricManager that authentication
        // can proceed.
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        sensor.setCanAuthenticate(true);
        server = RegisteredUser.startServer();
    }

    @After
    public void tearDown() {
        // Cleared so a prompt left open by one test is not returned by getCurrentPrompt in the
        // next.
        ShadowBiometricPrompt.reset();
        server.stop();
    }

    /**
     * Reads a card's state string from the payment module's card handler on a worker thread. It
     * holds the handler's lock around findById, and the finally block releases the lock even if
     * the lookup throws.
     */
    private static String state(int id) throws Exception {
        MpiHandler cards = ((PaymentModuleImpl) ServiceLocator.get("PaymentModule")).getEngineInfo();
        return RegisteredUser.offMain(() -> {
            cards.lock.lock();
            try {
                return cards.findById(id).state;
            } finally {
                cards.lock.unlock();
            }
        });
    }

    /** A card added and activated, its detail screen opened, and its delete action chosen. */
    private int deleteACard(MainActivity main) throws Exception {
        // Adds and activates a card on the server. The wait below expects the header's pager to
        // reach two pages once the new card appears.
        int id = RegisteredUser.addActivatedCard(server, BankCardFlowsTest.AMEX);
        // The card's page in the landing's header (the header follows the cards), its modify button.
        ViewPager pager = ((BankCardHeaderView) main.findViewById(R.id.bank_card_header)).pager.getViewPager();
        RegisteredUser.waitFor(() -> pager.getAdapter().getCount() == 2);
        // Clicks the modify button on the pager's first child page, which opens the detail screen
        // for the new card.
        pager.getChildAt(0).findViewById(R.id.card_details_modify).performClick();
        RegisteredUser.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MpiDetail-" + id) != null);
        MpiDetailFragment screen = (MpiDetailFragment) main.getSupportFragmentManager().findFragmentByTag("MpiDetail-" + id);
        // Waits until the content view is visible, that is, until the screen has loaded the card,
        // before choosing delete.
        RegisteredUser.waitFor(() -> screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.delete_mpi));
        return id;
    }

    /** The drawer's Biometrics item: the question it asks, answered with Yes. */
    private static String answerBiometricsItemWithYes(MainActivity main) {
        // Selects the drawer item as if the user tapped it. answer then accepts the question it
        // raises.
        main.onDrawerItemSelected(new RoboMenuItem(R.id.biometrics));
        return answer(main);
    }

    /** The message shown, answered with its positive button. */
    private static String answer(MainActivity main) {
        // Finds the open AlertDialogFragment and clicks its positive button. It returns the
        // message argument so a test can tell the enable question from the disable question.
        AlertDialogFragment asked = AppUser.fragment(main, AlertDialogFragment.class);
        ((MaterialDialog) asked.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return asked.getArguments().getString(AlertDialogFragment.KEY_MESSAGE);
    }

    /**
     * Types the MPIN and presses OK on the setup screen. The result shows up later as a dialog or
     * as the screen closing.
     */
    private static void enterMpin(BiometricSetupFragment setup, String mpin) {
        ((EditText) setup.getView().findViewById(R.id.editor_mpin)).setText(mpin);
        setup.getView().findViewById(R.id.button_ok).performClick();
    }

    @Test
    public void switchedOnAtRegistrationDeletingACardIsConfirmedWithTheFingerprint() throws Exception {
        // The true argument accepts the fingerprint offer at registration. The one-argument call
        // in the last test leaves biometrics off, which is why that test sees the enable question.
        MainActivity main = RegisteredUser.registerAndOpenMain(server, true);
        int id = deleteACard(main);
        String piName = RegisteredUser.piName(id);

        // Touching the sensor answers the prompt. The state leaving STATE_ACTIVATED shows that the
        // delete request went out. The lambda cannot throw a checked exception, so failures from
        // state() are rethrown as AssertionError.
        RegisteredUser.touchFingerprint();
        RegisteredUser.waitFor(() -> {
            try {
                return !"STATE_ACTIVATED".equals(state(id));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The two sync rounds let the bank ask and the app confirm, then let the deletion
        // complete.
        RegisteredUser.sync(); // the bank asks, the app confirms
        RegisteredUser.sync(); // deleted

        assertEquals("STATE_DELETED", state(id));
        // Besides the local state reading STATE_DELETED, the server must have dropped its record
        // for the card's piName.
        assertNull(server.state().cards.get(piName));
    }

    @Test
    public void aSensorErrorIsShownAndTheCardStays() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server, true);
        int id = deleteACard(main);
        RegisteredUser.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);

        // A lockout error ends the prompt without a fingerprint match.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        // Waits for the error dialog, then syncs once so any pending server exchange would run.
        // The card must still be activated.
        RegisteredUser.waitFor(() -> AppUser.fragment(main, AlertDialogFragment.class) != null);
        RegisteredUser.sync();

        assertEquals("STATE_ACTIVATED", state(id));
    }

    @Test
    public void turnedOffFromTheMenuTheMpinIsAskedAgain() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server, true);

        // Getting the disable text shows that biometrics were on. Answering yes turns them off
        // before the card's delete is chosen.
        assertEquals(main.getString(R.string.disable_biometric_authentication_text), answerBiometricsItemWithYes(main));
        deleteACard(main);

        // With biometrics off, the delete asks for the MPIN through MpinDeleteDialog, and no
        // fingerprint prompt is open.
        assertNotNull(AppUser.fragment(main, MpinDeleteDialog.class));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void turnedOnFromTheMenuAfterAWrongMpin() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        // Biometrics start off here, so the item asks to enable them. Answering yes opens
        // BiometricSetupFragment.
        assertEquals(main.getString(R.string.enable_biometric_authentication_text), answerBiometricsItemWithYes(main));
        BiometricSetupFragment setup = AppUser.fragment(main, BiometricSetupFragment.class);
        // A wrong MPIN, 9999, must bring up the error dialog with Wrong MPIN. and no fingerprint
        // prompt, because the MPIN is checked before the sensor is used.
        enterMpin(setup, "9999");
        RegisteredUser.waitFor(() -> AppUser.fragment(main, AlertDialogFragment.class) != null);
        assertEquals("Wrong MPIN.", ((MaterialDialog) AppUser.fragment(main, AlertDialogFragment.class).getDialog())
                .getContentView().getText().toString());
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        // The error is dismissed and the same setup fragment is reused for the right MPIN. The
        // fingerprint touch then completes the setup and the fragment closes.
        answer(main);
        enterMpin(setup, RegisteredUser.MPIN);
        RegisteredUser.touchFingerprint();
        RegisteredUser.waitFor(() -> AppUser.fragment(main, BiometricSetupFragment.class) == null);

        // After setup, the item now offers to disable biometrics, which shows they are on.
        assertEquals(main.getString(R.string.disable_biometric_authentication_text), answerBiometricsItemWithYes(main));
    }
}
