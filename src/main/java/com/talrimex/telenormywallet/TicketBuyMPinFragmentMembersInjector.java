/*
 * Static setters that put a Navigator, a TicketReturnService and a BiometricHelper into a
 * TicketBuyMPinFragment. Each writes one field and reads none, so the order in which they run does
 * not change the result.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.TicketBuyMPinFragment;

/**
 * Sets the injected fields of TicketBuyMPinFragment.
 */
@DaggerGenerated
public final class TicketBuyMPinFragmentMembersInjector {
  private TicketBuyMPinFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketBuyMPinFragment.navigator")
  public static void injectNavigator(TicketBuyMPinFragment instance, Navigator navigator) {
    // The fragment is in another package, so this field must stay public for the direct write to
    // compile.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketBuyMPinFragment.purchaseService")
  public static void injectPurchaseService(TicketBuyMPinFragment instance, TicketReturnService purchaseService) {
    // Receives the same TicketReturnService type that the ticket screens share; the field name
    // does not select a different service.
    instance.purchaseService = purchaseService;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketBuyMPinFragment.biometricHelper")
  public static void injectBiometricHelper(TicketBuyMPinFragment instance, BiometricHelper biometricHelper) {
    // No null check: a null helper is stored as given.
    instance.biometricHelper = biometricHelper;
  }
}
