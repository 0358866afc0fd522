/*
 * Static helper that asks SendMoneyModule for the given activity's billing address source and
 * rejects a null result from the module.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the BillingAddressDataSource of the graph from its module.
 */
@DaggerGenerated
public final class SessionRepositoryFactory {
  private SessionRepositoryFactory() {
  }

  public static BillingAddressDataSource provideSessionRepository(SendMoneyModule instance, android.app.Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(activity));
  }
}
