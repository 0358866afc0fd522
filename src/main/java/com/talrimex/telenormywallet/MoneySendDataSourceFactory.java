/*
 * Dagger-generated provider that builds the MoneySendDataSource through
 * AppModule.provideRequestFilter from the event dispatcher and process service, and rejects a null
 * result.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MoneySendDataSourceFactory {
  private MoneySendDataSourceFactory() {
  }

  public static MoneySendDataSource provideMoneySendDataSource(AppModule instance, EventDispatcher eventDispatcher,
      ProcessService processService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestFilter(eventDispatcher, processService));
  }
}
