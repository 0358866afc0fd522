/*
 * Dagger-generated field injection for MainTicketsLandingFragment. Each static method writes one
 * dependency directly into the fragment field named in its InjectedFieldSignature, so those fields
 * must stay non-private. Values are stored as given, with no null check.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.MainTicketsLandingFragment;

/**
 * Sets the injected fields of MainTicketsLandingFragment.
 */
@DaggerGenerated
public final class MainTicketsLandingFragmentMembersInjector {
  private MainTicketsLandingFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.MainTicketsLandingFragment.navigator")
  public static void injectNavigator(MainTicketsLandingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.MainTicketsLandingFragment.ticketService")
  public static void injectTicketService(MainTicketsLandingFragment instance, TicketReturnService ticketService) {
    instance.ticketService = ticketService;
  }
}
