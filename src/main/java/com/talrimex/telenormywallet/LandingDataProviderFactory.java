/*
 * Supplies the LandingDataProvider binding by handing all five dependencies to
 * AppModule.provideRepository on the given module instance; checkNotNullFromProvides turns a null
 * result into an exception instead of returning it.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LandingDataProviderFactory {
  private LandingDataProviderFactory() {
  }

  public static LandingDataProvider provideLandingDataProvider(AppModule instance, Context context,
      BankCardRepository bankCardRepository, CardPagerAdapter cardPagerAdapter,
      TransactionDataSource transactionDataSource, Schedulers schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(context, bankCardRepository, cardPagerAdapter,
        transactionDataSource, schedulers));
  }
}
