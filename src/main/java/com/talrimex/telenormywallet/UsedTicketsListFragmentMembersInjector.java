/*
 * Assigns the two injected fields of UsedTicketsListFragment, one per static method, writing each
 * value straight into the fragment's field with no null check.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.UsedTicketsListFragment;

/**
 * Sets the injected fields of UsedTicketsListFragment.
 */
@DaggerGenerated
public final class UsedTicketsListFragmentMembersInjector {
  private UsedTicketsListFragmentMembersInjector() {
  }

  /**
   * The annotation records which field this method writes; the Navigator goes into the field named
   * presenter.
   */
  @InjectedFieldSignature("com.melrebex.app.etickets.ui.UsedTicketsListFragment.presenter")
  public static void injectNavigator(UsedTicketsListFragment instance, Navigator presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.UsedTicketsListFragment.ticketRepository")
  public static void injectTicketRepository(UsedTicketsListFragment instance, TicketReturnService ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
