package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the MoneySendService of the graph from its module.
 */
@DaggerGenerated
public final class MoneySendServiceFactory {
  private MoneySendServiceFactory() {
  }

  public static MoneySendService provideMoneySendService(LocalServicesModule instance) {
    // Throws if the module returns null instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneySendService());
  }
}
