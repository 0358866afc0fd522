/*
 * Static Dagger provider that asks LocalServicesModule for the ProcessService and throws
 * NullPointerException if that method returns null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the ProcessService of the graph from LocalServicesModule.
 */
@DaggerGenerated
public final class ProcessServiceFactory {
  private ProcessServiceFactory() {
  }

  public static ProcessService provideProcessService(LocalServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessService());
  }
}
