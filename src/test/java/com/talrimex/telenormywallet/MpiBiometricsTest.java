package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.stubs.AndroidKeyStoreStandIn;
import com.melrebex.stubs.FingerprintSensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Biometric approval (MpiBiometricsFragment over BiometricAuthManager): with a fingerprint enrolled
 * and the MPIN kept under the AndroidKeyStore key, deleting a card from its detail screen is
 * confirmed by the fingerprint instead of the MPIN; a sensor error is shown and deletes nothing.
 * The sensor is Robolectric's BiometricManager/BiometricPrompt with the fingerprint stand-in
 * (FingerprintSensorStandIn); the key store is AndroidKeyStoreStandIn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FingerprintSensorStandIn.class)
public class MpiBiometricsTest {
    private CardEngineRig rig;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        sensor.setCanAuthenticate(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowBiometricPrompt.reset();
        if (rig != null) {
            rig.stop();
        }
    }

    private int activatedCard() throws Exception {
        return rig.user.addActivatedCard(BankCardFlowsTest.AMEX);
    }

    private MpiDetailFragment openDetail(int id) throws Exception {
        main.showMpiDetail(rig.mpi(id));
        main.getSupportFragmentManager().executePendingTransactions();
        MpiDetailFragment screen = (MpiDetailFragment) main.getSupportFragmentManager().findFragmentByTag("MpiDetail-" + id);
        CardEngineRig.await(() -> screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The biometric set-up: the MPIN's hash kept encrypted under the fingerprint-bound key. */
    private void enrol(Fragment host) throws Exception {
        BiometricHelper helper = BiometricHelper2.create(main);
        boolean[] stored = new boolean[1];
        helper.authenticateCrypto(host, new BiometricPrompt.PromptInfo.Builder().setTitle("enrol")
                .setNegativeButtonText("cancel").build(), new MPinPlain(AppUser.MPIN).getPinHash(),
                new BiometricHelper.AuthCallback() {
                    @Override public void onSuccess() { }
                    @Override public void onCancelled() { }
                    @Override public void onError(Exception ex) { throw new AssertionError(ex); }
                    @Override public void onDataReady(byte[] data) { stored[0] = true; }
                });
        CardEngineRig.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        FingerprintSensorStandIn.touchSensor();
        CardEngineRig.await(() -> stored[0]);
        assertTrue(helper.canAuthenticate());
    }

    private void deleteWithFingerprintPrompt(MpiDetailFragment screen) throws Exception {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.delete_mpi));
        CardEngineRig.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    }

    @Test
    public void deletingACardIsConfirmedWithTheFingerprint() throws Exception {
        int id = activatedCard();
        String piName = rig.serverCard(id).piName;
        MpiDetailFragment screen = openDetail(id);
        enrol(screen);

        deleteWithFingerprintPrompt(screen);
        FingerprintSensorStandIn.touchSensor();
        CardEngineRig.await(() -> !"STATE_ACTIVATED".equals(rig.state(id)));
        rig.sync(); // the bank asks, the app confirms
        rig.sync(); // deleted

        assertEquals("STATE_DELETED", rig.state(id));
        assertNull(rig.server.state().cards.get(piName));
    }

    @Test
    public void aSensorErrorIsShownAndTheCardStays() throws Exception {
        int id = activatedCard();
        MpiDetailFragment screen = openDetail(id);
        enrol(screen);

        deleteWithFingerprintPrompt(screen);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        CardEngineRig.await(() -> AppUser.fragment(main, AlertDialogFragment.class) != null);
        rig.sync();

        assertEquals("STATE_ACTIVATED", rig.state(id));
    }
}
