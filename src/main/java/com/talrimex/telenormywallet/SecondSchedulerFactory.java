/*
 * Static provider that asks SchedulerModule for its computation scheduler; Dagger's
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Provides the computation scheduler from SchedulerModule.
 */
@DaggerGenerated
public final class SecondSchedulerFactory {
  /**
   * Private constructor: the class is used only through its static method.
   */
  private SecondSchedulerFactory() {
  }

  public static Scheduler provideSecondScheduler(SchedulerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
