/*
 * Static helpers that write dependencies straight into the fields of a
 * PurchasedTicketDetailsFragment, one method per field. The private constructor keeps the class
 * from being instantiated.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment;

/**
 * Sets the injected fields of PurchasedTicketDetailsFragment.
 */
@DaggerGenerated
public final class PurchasedTicketDetailsFragmentMembersInjector {
  private PurchasedTicketDetailsFragmentMembersInjector() {
  }

  /**
   * Writes the ticketConfig field, which takes a Navigator. The annotation records that field's
   * full name.
   */
  @InjectedFieldSignature("com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment.ticketConfig")
  public static void injectNavigator(PurchasedTicketDetailsFragment instance, Navigator ticketConfig) {
    instance.ticketConfig = ticketConfig;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment.ticketService")
  public static void injectTicketService(PurchasedTicketDetailsFragment instance, TicketReturnService ticketService) {
    instance.ticketService = ticketService;
  }
}
