/*
 * A static provider that hands out LocalServicesModule's TicketingModule and refuses a null one.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the TicketingModule of the graph from LocalServicesModule.
 */
@DaggerGenerated
public final class TicketingModuleFactory {
  private TicketingModuleFactory() {
  }

  public static TicketingModule provideTicketingModule(LocalServicesModule instance) {
    // Throws NullPointerException if provideTicketingModule returns null, instead of passing null
    // on to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketingModule());
  }
}
