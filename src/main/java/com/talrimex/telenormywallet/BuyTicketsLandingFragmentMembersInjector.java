/*
 * Dagger field injection for the landing fragment: each static method writes one dependency
 * straight into a public field, and the graph calls one method per field.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.BuyTicketsLandingFragment;

/**
 * Sets the injected fields of BuyTicketsLandingFragment.
 */
@DaggerGenerated
public final class BuyTicketsLandingFragmentMembersInjector {
  private BuyTicketsLandingFragmentMembersInjector() {
  }

  /**
   * The annotation names the field it fills by its full path.
   */
  @InjectedFieldSignature("com.melrebex.app.etickets.ui.BuyTicketsLandingFragment.navigator")
  public static void injectNavigator(BuyTicketsLandingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * A TicketReturnService is what goes into the field named ticketRepository.
   */
  @InjectedFieldSignature("com.melrebex.app.etickets.ui.BuyTicketsLandingFragment.ticketRepository")
  public static void injectTicketRepository(BuyTicketsLandingFragment instance, TicketReturnService ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
