/*
 * Dagger provider that takes the PaymentModule from LocalServicesModule.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the PaymentModule of the graph from LocalServicesModule.
 */
@DaggerGenerated
public final class TransactionHistoryServiceFactory {
  private TransactionHistoryServiceFactory() {
  }

  public static PaymentModule provideTransactionHistoryService(LocalServicesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when providePaymentModule returns
    // null, rather than passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentModule());
  }
}
