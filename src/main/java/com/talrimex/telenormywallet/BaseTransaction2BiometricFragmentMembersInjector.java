/*
 * Sets BaseTransaction2BiometricFragment's biometricManager field from outside the fragment, for
 * the generated component to call when it injects that fragment.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.transaction.ui.BaseTransaction2BiometricFragment;

/**
 * Sets the injected fields of BaseTransaction2BiometricFragment.
 */
@DaggerGenerated
public final class BaseTransaction2BiometricFragmentMembersInjector {
  private BaseTransaction2BiometricFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.transaction.ui.BaseTransaction2BiometricFragment.biometricManager")
  public static void injectBiometricManager(BaseTransaction2BiometricFragment instance, BiometricHelper biometricManager) {
    // Plain field write: there is no null check, and a second call replaces the earlier helper.
    instance.biometricManager = biometricManager;
  }
}
