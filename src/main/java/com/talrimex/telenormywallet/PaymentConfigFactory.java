package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the PersonalDataStore of the graph from its module.
 */
@DaggerGenerated
public final class PaymentConfigFactory {
  /**
   * Only the static provider is used, so the class is never instantiated.
   */
  private PaymentConfigFactory() {
  }

  public static PersonalDataStore providePaymentConfig(LocalServicesModule instance) {
    // Dagger throws a NullPointerException here if the module returns null, so the graph never
    // holds a null store.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalDataStore());
  }
}
