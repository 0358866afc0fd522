/*
 * Static setters that each assign one of InjectableTicketFragment's injected fields, navigator or
 * ticketService. Each annotation's string names the field the method fills. These setters only
 * assign, so they must run before the fragment uses either field.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of InjectableTicketFragment.
 */
@DaggerGenerated
public final class InjectableTicketFragmentMembersInjector {
  private InjectableTicketFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.talrimex.telenormywallet.InjectableTicketFragment.navigator")
  public static void injectNavigator(InjectableTicketFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.talrimex.telenormywallet.InjectableTicketFragment.ticketService")
  public static void injectTicketService(InjectableTicketFragment instance, TicketReturnService ticketService) {
    instance.ticketService = ticketService;
  }
}
