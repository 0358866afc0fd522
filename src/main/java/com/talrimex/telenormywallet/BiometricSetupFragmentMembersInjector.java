/*
 * Dagger field injection for the fragment: the graph calls one static method per field, and each
 * method assigns the supplied object straight to that field, so the fields must stay public.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.biometric.ui.BiometricSetupFragment;

/**
 * Sets the injected fields of BiometricSetupFragment.
 */
@DaggerGenerated
public final class BiometricSetupFragmentMembersInjector {
  private BiometricSetupFragmentMembersInjector() {
  }

  /**
   * The annotation names the field it fills by its full path.
   */
  @InjectedFieldSignature("com.melrebex.app.biometric.ui.BiometricSetupFragment.biometricManager")
  public static void injectBiometricManager(BiometricSetupFragment instance, BiometricHelper biometricManager) {
    instance.biometricManager = biometricManager;
  }

  /**
   * A LoginService is what fills the field named mPinStore.
   */
  @InjectedFieldSignature("com.melrebex.app.biometric.ui.BiometricSetupFragment.mPinStore")
  public static void injectMPinStore(BiometricSetupFragment instance, LoginService mPinStore) {
    instance.mPinStore = mPinStore;
  }
}
