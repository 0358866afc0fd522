/*
 * Static setters that put a Navigator, a TicketReturnService and a BiometricHelper into a
 * TicketReturnMPinFragment. Each writes exactly one field and reads none, so their order has no
 * effect.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.TicketReturnMPinFragment;

/**
 * Sets the injected fields of TicketReturnMPinFragment.
 */
@DaggerGenerated
public final class TicketReturnMPinFragmentMembersInjector {
  private TicketReturnMPinFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketReturnMPinFragment.navigator")
  public static void injectNavigator(TicketReturnMPinFragment instance, Navigator navigator) {
    // Writes a field of a class in another package, so that field must stay public.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketReturnMPinFragment.returnService")
  public static void injectReturnService(TicketReturnMPinFragment instance, TicketReturnService returnService) {
    // The return screen gets the same TicketReturnService type as the purchase screens.
    instance.returnService = returnService;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketReturnMPinFragment.biometricHelper")
  public static void injectBiometricHelper(TicketReturnMPinFragment instance, BiometricHelper biometricHelper) {
    // Stored as given, with no null check.
    instance.biometricHelper = biometricHelper;
  }
}
