/*
 * Supplies the graph's AccountRepository by passing the six dependencies straight to
 * SendMoneyModule.provideAccountRepository. Preconditions.checkNotNullFromProvides throws a
 * NullPointerException if the module returns null. The private constructor keeps the class
 * static-only.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the AccountRepository of the graph from SendMoneyModule.
 */
@DaggerGenerated
public final class AccountRepositoryFactory {
  private AccountRepositoryFactory() {
  }

  public static AccountRepository provideAccountRepository(SendMoneyModule instance, SettingsStore settings,
      BankCardRepository bankCards, BillingAddressDataSource billingAddresses, PersonalDataStore personalData,
      WalletDataSource wallet, MoneySendService moneySendService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(settings, bankCards,
        billingAddresses, personalData, wallet, moneySendService));
  }
}
