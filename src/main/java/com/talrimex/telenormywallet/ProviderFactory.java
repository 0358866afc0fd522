package com.talrimex.telenormywallet;

@ScopeInfo
@QualifierInfo
@Generated
public final class ProviderFactory implements ProviderOf<TicketReturnService> {
  public final ProviderModule module;

  public final ProviderHolder<TicketingModule> ticketingModuleProvider;

  public final ProviderHolder<LoginService> loginServiceProvider;

  public ProviderFactory(
      ProviderModule module,
      ProviderHolder<TicketingModule> ticketingModuleProvider,
      ProviderHolder<LoginService> loginServiceProvider) {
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
      ProviderHolder<TicketingModule> ticketingModuleProvider,
      ProviderHolder<LoginService> loginServiceProvider) {
    return new ProviderFactory(module, ticketingModuleProvider, loginServiceProvider);
  }

  public static TicketReturnService provide(
      ProviderModule instance, TicketingModule ticketingModule, LoginService loginService) {
    return Preconditions2.checkNotNull(instance.provideTicketReturnService(ticketingModule, loginService));
  }
}
