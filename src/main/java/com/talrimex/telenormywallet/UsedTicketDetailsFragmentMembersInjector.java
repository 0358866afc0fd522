/*
 * Assigns the two injected fields of UsedTicketDetailsFragment, one per static method, writing
 * each value straight into the fragment's field with no null check.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.UsedTicketDetailsFragment;

/**
 * Sets the injected fields of UsedTicketDetailsFragment.
 */
@DaggerGenerated
public final class UsedTicketDetailsFragmentMembersInjector {
  private UsedTicketDetailsFragmentMembersInjector() {
  }

  /**
   * The annotation records which field this method writes; the Navigator goes into the field named
   * presenter.
   */
  @InjectedFieldSignature("com.melrebex.app.etickets.ui.UsedTicketDetailsFragment.presenter")
  public static void injectNavigator(UsedTicketDetailsFragment instance, Navigator presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melrebex.app.etickets.ui.UsedTicketDetailsFragment.ticketRepository")
  public static void injectTicketRepository(UsedTicketDetailsFragment instance, TicketReturnService ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
