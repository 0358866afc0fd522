package com.talrimex.telenormywallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@ScopeInfo
@QualifierInfo
@Generated
public final class ProviderFactory implements Factory<TicketReturnService> {
  public final ProviderModule module;

  public final Provider<TicketingModule> ticketingModuleProvider;

  public final Provider<LoginService> loginServiceProvider;

  public ProviderFactory(
      ProviderModule module,
      Provider<TicketingModule> ticketingModuleProvider,
      Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.ticketingModuleProvider = ticketingModuleProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public TicketReturnService get() {
    return provide(module, ticketingModuleProvider.get(), loginServiceProvider.get());
  }

  public static ProviderFactory create(
      ProviderModule module,
      Provider<TicketingModule> ticketingModuleProvider,
      Provider<LoginService> loginServiceProvider) {
    return new ProviderFactory(module, ticketingModuleProvider, loginServiceProvider);
  }

  public static TicketReturnService provide(
      ProviderModule instance, TicketingModule ticketingModule, LoginService loginService) {
    return Preconditions.checkNotNull(instance.provideTicketReturnService(ticketingModule, loginService));
  }
}
