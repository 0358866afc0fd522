package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the WalletDataSource of the graph from its module.
 */
@DaggerGenerated
public final class SendMoneyOneFactory {
  private SendMoneyOneFactory() {
  }

  public static WalletDataSource provideSendMoneyOne(SendMoneyModule instance) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyOne());
  }
}
