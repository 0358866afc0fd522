/*
 * Declares biometric operations: an availability check, prompts hosted by a Fragment with or
 * without a data byte array, clearing, and a key-validity check. Outcomes arrive through
 * AuthCallback, and CancelHandle offers a single cancel method.
 */
package com.talrimex.telenormywallet;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

public interface BiometricHelper {

  interface CancelHandle{
    void cancel();
  }

  interface AuthCallback {
    void onSuccess();

    void onCancelled();

    void onError(Exception ex);

    void onDataReady(byte[] data);
  }

  boolean canAuthenticate() throws Exception;

  void authenticateCrypto(Fragment fragment, BiometricPrompt.PromptInfo crypto, byte[] data, AuthCallback authListener) throws Exception;

  void authenticate(Fragment fragment, BiometricPrompt.PromptInfo crypto, AuthCallback authListener) throws Exception;

  void clear() throws Exception;

  boolean isKeyValid();

}
