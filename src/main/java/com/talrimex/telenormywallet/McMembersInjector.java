package com.talrimex.telenormywallet;

import javax.inject.Provider;

/**
 * Sets the schedulers and error handler fields on an InjectionTarget from their providers.
 */
@GeneratedInjector
@InjectionMarker
public final class McMembersInjector implements FieldInjector<InjectionTarget> {
  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public McMembersInjector(Provider<AppSchedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FieldInjector<InjectionTarget> create(
      Provider<AppSchedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
      return new McMembersInjector(schedulersProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(InjectionTarget instance) {
    // Each provider is read on every injection call.
    injectSchedulers(instance, schedulersProvider.get());
    injectErrorHandlerInstance(instance, errorHandlerProvider.get());
  }

  @InjectedMember("com.melrebex.app.utils.BaseDaggerFragment.errorHandlerInstance")
  public static void injectErrorHandlerInstance(InjectionTarget instance,
      ErrorHandler errorHandlerInstance) {
    instance.errorHandlerInstance = errorHandlerInstance;
  }

  @InjectedMember("com.melrebex.app.utils.BaseDaggerFragment.schedulers")
  public static void injectSchedulers(InjectionTarget instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
