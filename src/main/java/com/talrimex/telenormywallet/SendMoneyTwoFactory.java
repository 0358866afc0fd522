package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the MoneySendService of the graph from its module.
 */
@DaggerGenerated
public final class SendMoneyTwoFactory {
  private SendMoneyTwoFactory() {
  }

  public static MoneySendService provideSendMoneyTwo(SendMoneyModule instance) {
    // Throws NullPointerException when no MoneySendService is registered under its module name.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyTwo());
  }
}
