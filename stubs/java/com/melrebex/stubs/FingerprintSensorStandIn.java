package com.melrebex.stubs;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/**
 * Stand-in for the fingerprint sensor behind the platform's BiometricPrompt. Robolectric's own
 * BiometricPrompt (whose answers, errors and cancelling are used as they are) drops the
 * CryptoObject of a crypto-bound prompt; this keeps it, and touchSensor() ends the prompt
 * successfully handing that CryptoObject back, as a recognised fingerprint unlocks the key. Used
 * through {@code @Config(shadows = FingerprintSensorStandIn.class)}.
 */
@Implements(BiometricPrompt.class)
public class FingerprintSensorStandIn extends ShadowBiometricPrompt {
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        FingerprintSensorStandIn.crypto = crypto;
        FingerprintSensorStandIn.executor = executor;
        FingerprintSensorStandIn.callback = callback;
        super.authenticate(crypto, cancel, executor, callback);
    }

    /** A recognised finger on the prompt shown now: its CryptoObject is handed back. */
    public static void touchSensor() {
        BiometricPrompt.AuthenticationCallback shown = callback;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        callback = null;
        crypto = null;
        ShadowBiometricPrompt.reset();
        executor.execute(() -> shown.onAuthenticationSucceeded(result));
    }
}
