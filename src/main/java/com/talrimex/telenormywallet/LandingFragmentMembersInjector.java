/*
 * Dagger members injector that fills a LandingFragment's dependencies from five providers. create
 * or the constructor stores the providers, and injectMembers then pulls one value from each.
 * Schedulers and the error handler go through McMembersInjector, and the remaining three fields
 * are set through the static inject methods here. Those static methods can also be called on their
 * own to set a single field.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.telenor.landing.ui.LandingFragment;

@DaggerGenerated
@InjectionMarker
public final class LandingFragmentMembersInjector implements MembersInjector<LandingFragment> {
  public final Provider<MainActivity> activityProvider;

  /**
   * Supplies a LandingDataProvider despite its name; injectBankCardService stores it into
   * dataProvider.
   */
  public final Provider<LandingDataProvider> bankCardServiceProvider;

  /**
   * Supplies a BankCardRepository despite its name; injectLandingService stores it into
   * cardRepository.
   */
  public final Provider<BankCardRepository> landingServiceProvider;

  public final Provider<Schedulers> schedulersProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Parameters come in a different order from the field declarations, and create passes them
   * through in this same order, so callers must match this signature rather than the field order.
   */
  public LandingFragmentMembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MainActivity> activityProvider,
      Provider<LandingDataProvider> bankCardServiceProvider,
      Provider<BankCardRepository> landingServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.activityProvider = activityProvider;
    this.bankCardServiceProvider = bankCardServiceProvider;
    this.landingServiceProvider = landingServiceProvider;
  }

  public static MembersInjector<LandingFragment> create(Provider<Schedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MainActivity> activityProvider,
      Provider<LandingDataProvider> bankCardServiceProvider,
      Provider<BankCardRepository> landingServiceProvider) {
    return new LandingFragmentMembersInjector(schedulersProvider, errorHandlerProvider, activityProvider, bankCardServiceProvider, landingServiceProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // Each provider's get is called once per injectMembers call, so every injected fragment
    // receives whatever that provider returns at that moment.
    McMembersInjector.injectSchedulers(instance, schedulersProvider.get());
    McMembersInjector.injectErrorHandlerInstance(instance, errorHandlerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectBankCardService(instance, bankCardServiceProvider.get());
    injectLandingService(instance, landingServiceProvider.get());
  }

  @InjectedFieldName("com.melrebex.app.telenor.landing.ui.LandingFragment.activity")
  public static void injectActivity(LandingFragment instance, MainActivity activity) {
    instance.mainActivity = activity;
  }

  @InjectedFieldName("com.melrebex.app.telenor.landing.ui.LandingFragment.bankCardService")
  public static void injectBankCardService(LandingFragment instance,
      LandingDataProvider bankCardService) {
    instance.dataProvider = bankCardService;
  }

  @InjectedFieldName("com.melrebex.app.telenor.landing.ui.LandingFragment.landingService")
  public static void injectLandingService(LandingFragment instance,
      BankCardRepository landingService) {
    instance.cardRepository = landingService;
  }
}
