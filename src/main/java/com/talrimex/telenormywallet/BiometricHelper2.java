package com.talrimex.telenormywallet;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * Whether this device can offer fingerprint login (strong biometrics enrolled and usable).
 */
public class BiometricHelper2 {
    public final Context context;

    public BiometricHelper2(Context context) {
        this.context = context;
    }

    public static BiometricHelper2 from(Context context) {
        return new BiometricHelper2(context);
    }

    /**
     * The app's biometric helper: BiometricAuthManager from API 23 (AndroidKeyStore), otherwise one
     * that offers nothing.
     */
    public static BiometricHelper create(Context context) {
        // Below API 23 a no-op handler is returned, so callers need no version check of their own.
        return android.os.Build.VERSION.SDK_INT >= 23
                ? new BiometricAuthManager(context, new PinStorage(context))
                : new NoOpBiometricHandler();
    }

    public boolean isFingerprintEnabled() {
        // Only BIOMETRIC_STRONG counts. Missing hardware, no enrolment, weak-only biometrics or a
        // required update all give false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
