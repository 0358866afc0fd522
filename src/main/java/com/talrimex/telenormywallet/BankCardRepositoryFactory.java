/*
 * Supplies the BankCardRepository binding by calling AppModule's provideNetworkClient with the
 * five given dependencies, unchanged.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BankCardRepositoryFactory {
  private BankCardRepositoryFactory() {
  }

  public static BankCardRepository provideBankCardRepository(AppModule instance, Context context, MoneySendService moneySendService,
      PaymentModule transactionHistoryService, TransactionDataSource transactionDataSource,
      EventDispatcher eventDispatcher) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no caller receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(context, moneySendService, transactionHistoryService,
        transactionDataSource, eventDispatcher));
  }
}
