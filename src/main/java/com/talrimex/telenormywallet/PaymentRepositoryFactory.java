/*
 * Dagger factory that supplies a TransactionDataSource by calling AppModule.provideRouter with a
 * Context and a MoneySendDataSource from its providers. get() reads both providers afresh and
 * calls provideRouter again on every call; it caches nothing itself. The static create and
 * providePaymentRepository helpers let generated code build the factory or run the provision
 * directly.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import android.content.Context;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class PaymentRepositoryFactory implements ValueHolder<TransactionDataSource> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<MoneySendDataSource> moneySendDataSourceProvider;

  public PaymentRepositoryFactory(AppModule module, Provider<Context> contextProvider,
      Provider<MoneySendDataSource> moneySendDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moneySendDataSourceProvider = moneySendDataSourceProvider;
  }

  @Override
  public TransactionDataSource get() {
    return providePaymentRepository(module, contextProvider.get(), moneySendDataSourceProvider.get());
  }

  public static PaymentRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<MoneySendDataSource> moneySendDataSourceProvider) {
    return new PaymentRepositoryFactory(module, contextProvider, moneySendDataSourceProvider);
  }

  public static TransactionDataSource providePaymentRepository(AppModule instance, Context context,
      MoneySendDataSource moneySendDataSource) {
    // checkNotNullFromProvides throws if provideRouter returns null, so callers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(context, moneySendDataSource));
  }
}
