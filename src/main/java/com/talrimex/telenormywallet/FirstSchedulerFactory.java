/*
 * Returns the module's main scheduler as the first scheduler; Dagger's checkNotNullFromProvides
 * throws NullPointerException if the module method returns null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Provides the main-thread scheduler from SchedulerModule.
 */
@DaggerGenerated
public final class FirstSchedulerFactory {
  /**
   * Private constructor, so only the static provider is used.
   */
  private FirstSchedulerFactory() {
  }

  public static Scheduler provideFirstScheduler(SchedulerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
