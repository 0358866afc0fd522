package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Provides the app's Schedulers from SchedulerModule, built from the main-thread and computation schedulers.
 */
@DaggerGenerated
public final class SchedulersFactory {
  private SchedulersFactory() {
  }

  public static Schedulers provideSchedulers(SchedulerModule instance, Scheduler mainScheduler, Scheduler computationScheduler) {
    // instance.provideCallAdapter gives the Schedulers; a null from it throws NullPointerException
    // here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCallAdapter(mainScheduler, computationScheduler));
  }
}
