/*
 * Dagger field injection for TicketsInCategoryFragment: each static method writes the one value it
 * is given into one field of the fragment, with no null check and no order needed between the two
 * calls.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.TicketsInCategoryFragment;

/**
 * Sets the injected fields of TicketsInCategoryFragment.
 */
@DaggerGenerated
public final class TicketsInCategoryFragmentMembersInjector {
  /**
   * Only the static methods are used, so no instance is ever made.
   */
  private TicketsInCategoryFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketsInCategoryFragment.presenter")
  public static void injectNavigator(TicketsInCategoryFragment instance, Navigator presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketsInCategoryFragment.ticketRepository")
  public static void injectTicketRepository(TicketsInCategoryFragment instance, TicketReturnService ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
