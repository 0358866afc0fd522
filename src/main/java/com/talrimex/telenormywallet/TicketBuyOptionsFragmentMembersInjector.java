/*
 * Static setters that put a Navigator and a TicketReturnService into a TicketBuyOptionsFragment,
 * one field per method and independent of each other.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.TicketBuyOptionsFragment;

/**
 * Sets the injected fields of TicketBuyOptionsFragment.
 */
@DaggerGenerated
public final class TicketBuyOptionsFragmentMembersInjector {
  private TicketBuyOptionsFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketBuyOptionsFragment.navigator")
  public static void injectNavigator(TicketBuyOptionsFragment instance, Navigator navigator) {
    // Direct write to a field in another package, which requires that field to be public.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketBuyOptionsFragment.purchaseService")
  public static void injectPurchaseService(TicketBuyOptionsFragment instance, TicketReturnService purchaseService) {
    // Stores the given TicketReturnService, with no null check.
    instance.purchaseService = purchaseService;
  }
}
