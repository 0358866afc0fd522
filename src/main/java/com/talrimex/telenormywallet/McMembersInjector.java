/*
 * Dagger members injector for AppBaseFragment, built by create from two providers. injectMembers
 * calls get on each provider on every call and writes the results through the static setters,
 * schedulers first and then the error handler. Each static setter can also be called alone to fill
 * just one field.
 */
package com.talrimex.telenormywallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the schedulers and error handler fields on an AppBaseFragment from their providers.
 */
@GeneratedInjector
@InjectionMarker
public final class McMembersInjector implements MembersInjector<AppBaseFragment> {
  public final Provider<Schedulers> schedulersProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public McMembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AppBaseFragment> create(
      Provider<Schedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
      return new McMembersInjector(schedulersProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(AppBaseFragment instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectErrorHandlerInstance(instance, errorHandlerProvider.get());
  }

  /**
   * The annotation names the base-class field that this setter fills.
   */
  @InjectedMember("com.melrebex.app.utils.BaseDaggerFragment.errorHandlerInstance")
  public static void injectErrorHandlerInstance(AppBaseFragment instance,
      ErrorHandler errorHandlerInstance) {
    instance.errorHandlerInstance = errorHandlerInstance;
  }

  @InjectedMember("com.melrebex.app.utils.BaseDaggerFragment.schedulers")
  public static void injectSchedulers(AppBaseFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
