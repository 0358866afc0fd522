/*
 * A static setter that assigns InjectableTicketListFragment's injected navigator field, named by
 * the annotation's string. It must run before the fragment uses navigator.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of InjectableTicketListFragment.
 */
@DaggerGenerated
public final class InjectableTicketListFragmentMembersInjector {
  private InjectableTicketListFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.talrimex.telenormywallet.InjectableTicketListFragment.navigator")
  public static void injectNavigator(InjectableTicketListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
