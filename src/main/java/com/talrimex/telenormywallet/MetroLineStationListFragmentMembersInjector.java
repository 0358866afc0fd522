/*
 * Dagger-generated field injection for MetroLineStationListFragment. Each static method writes one
 * dependency directly into the fragment field named in its InjectedFieldSignature, so those fields
 * must stay non-private. Values are stored as given, with no null check.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.MetroLineStationListFragment;

/**
 * Sets the injected fields of MetroLineStationListFragment.
 */
@DaggerGenerated
public final class MetroLineStationListFragmentMembersInjector {
  private MetroLineStationListFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.MetroLineStationListFragment.navigator")
  public static void injectNavigator(MetroLineStationListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.MetroLineStationListFragment.ticketService")
  public static void injectTicketService(MetroLineStationListFragment instance, TicketReturnService ticketService) {
    instance.ticketService = ticketService;
  }
}
