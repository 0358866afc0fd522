/*
 * Gives no biometric support: both checks report false, and the three actions throw
 * UnsupportedOperationException, so callers must check canAuthenticate before calling them.
 */
package com.talrimex.telenormywallet;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

public class NoOpBiometricHandler implements BiometricHelper {

    @Override
    public void authenticate(Fragment fragment, BiometricPrompt.PromptInfo promptInfo,
            AuthCallback callback) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canAuthenticate() throws Exception {
        return false;
    }

    @Override
    public void authenticateCrypto(Fragment fragment, BiometricPrompt.PromptInfo promptInfo, byte[] iv,
            AuthCallback callback) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isKeyValid() {
        return false;
    }
}
