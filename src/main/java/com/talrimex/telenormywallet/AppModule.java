/*
 * Provider methods, marked with Dagger's @Provides, build the app's scoped repositories and data
 * sources from a qualified Context and other injected objects. The bindings feed each other:
 * MoneySendDataSource goes into TransactionDataSource, which with other parts goes into
 * BankCardRepository, which in turn goes into the LandingDataProvider. Dagger works out the order
 * from the parameters.
 */
package com.talrimex.telenormywallet;

import dagger.Provides;

import android.content.Context;

@ModuleComponent
@Module(ComponentModule.class)
public class AppModule {

  @Provides @Scoped public BankCardRepository provideNetworkClient(@Qualifier Context context, MoneySendService engine,
      PaymentModule sharedConfig, TransactionDataSource dataSource, EventDispatcher dispatcher) {

    return new BankCardRepository(context, engine, sharedConfig, dataSource, dispatcher);
  }

  @Provides @Scoped public BiometricHelper provideSettings(@Qualifier Context context) {
    // Creation goes through BiometricHelper2's factory method rather than a constructor.
    return BiometricHelper2.create(context);
  }

  @Provides @Scoped public LandingDataProvider provideRepository(@Qualifier Context context,
      BankCardRepository networkClient, CardPagerAdapter clock, TransactionDataSource repository, Schedulers schedulers) {
    // The concrete type is DefaultRequestRepository, exposed to callers only as
    // LandingDataProvider.
    return new DefaultRequestRepository(context, networkClient, clock, repository, schedulers);
  }

  @Provides @Scoped public MoneySendDataSource provideRequestFilter(EventDispatcher dispatcher,
      ProcessService helper) {
    return new DefaultMoneySendDataSource(dispatcher, helper);
  }

  @Provides @Scoped
  public TransactionDataSource provideRouter(@Qualifier Context context,
      MoneySendDataSource filter) {
    return new TransactionDataSource(context, filter);
  }
}
