/*
 * Holds the static setter that puts the graph's TicketReturnService into a
 * TicketAztecCodeFragment's ticketService field.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.TicketAztecCodeFragment;

/**
 * Sets the injected fields of TicketAztecCodeFragment.
 */
@DaggerGenerated
public final class TicketAztecCodeFragmentMembersInjector {
  private TicketAztecCodeFragmentMembersInjector() {
  }

  /**
   * The fragment lives in another package, so the assignment below only compiles while its
   * ticketService field stays public.
   */
  @InjectedFieldSignature("com.melrebex.app.etickets.ui.TicketAztecCodeFragment.ticketService")
  public static void injectTicketService(TicketAztecCodeFragment instance, TicketReturnService ticketService) {
    // Plain assignment with no null check; it replaces whatever the field held.
    instance.ticketService = ticketService;
  }
}
