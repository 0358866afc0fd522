/*
 * Builds the app's dependency graph as a tree of Hilt components. One SingletonCImpl serves the
 * whole application and is the parent of ActivityRetainedCImpl and ServiceCImpl. Under the
 * retained component sits ActivityCImpl, and under that sit the fragment, view and view-model
 * components. Each child is made by its own Builder, which checks its required argument. Scoped
 * objects live in DoubleCheck-wrapped SwitchingProviders whose integer id picks a factory call, so
 * each object is built lazily on the first get() and then reused within that component. Getters
 * such as getRouter and getPaymentHelper call their factories again on every use, and inject
 * methods hand results to static members-injector helpers.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.melrebex.app.Application;
import com.melrebex.app.about.AboutActivity;
import com.melrebex.app.biometric.ui.BiometricSetupFragment;
import com.melrebex.app.etickets.ui.AvailableTicketDetailsFragment;
import com.melrebex.app.etickets.ui.BuyTicketsLandingFragment;
import com.melrebex.app.etickets.ui.MainTicketsLandingFragment;
import com.melrebex.app.etickets.ui.MetroLineStationListFragment;
import com.melrebex.app.etickets.ui.NearestMetroStationListFragment;
import com.melrebex.app.etickets.ui.ProviderListFragment;
import com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment;
import com.melrebex.app.etickets.ui.TicketAztecCodeFragment;
import com.melrebex.app.etickets.ui.TicketBuyMPinFragment;
import com.melrebex.app.etickets.ui.TicketBuyOptionsFragment;
import com.melrebex.app.etickets.ui.TicketReturnMPinFragment;
import com.melrebex.app.etickets.ui.TicketSettingsFragment;
import com.melrebex.app.etickets.ui.TicketsInCategoryFragment;
import com.melrebex.app.etickets.ui.UsedTicketDetailsFragment;
import com.melrebex.app.etickets.ui.UsedTicketsListFragment;
import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.registration.RegistrationActivity;
import com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment;
import com.melrebex.app.startup.AcceptTncActivity;
import com.melrebex.app.startup.StartupActivity;
import com.melrebex.app.telenor.landing.ui.LandingFragment;
import com.melrebex.app.transaction.ui.BaseTransaction2BiometricFragment;
import com.melrebex.app.transaction.ui.IMProcessDetailFragment;
import com.melrebex.app.transaction.ui.Transaction2Fragment;
import com.melrebex.app.transaction.ui.TransactionListFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ActivityComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ActivityRetainedComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ApplicationComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.FragmentComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ServiceComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ViewComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ViewModelComponent;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ViewWithFragmentComponent;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Has only static entry points and nested component and builder classes; callers start from
 * builder() or create().
 */
@InjectionMarker
public final class DaggerApplicationComponent
{
  /**
   * Returns a Builder with no modules set; build() later gives any module left unset a default
   * instance.
   */
  public static Builder builder()
  {
    return new Builder();
  }

  /**
   *
   * <p>Equivalent to {@code builder().build()}
   */
  public static ApplicationComponent create()
  {
    // All three modules get their default instances here. Use builder() when a caller must supply
    // its own ProviderModule, LocalServicesModule or SchedulerModule.
    return new Builder().build();
  }

  /**
   * Collects the three modules the singleton component needs. The fields are public, so a module
   * can also be assigned directly without the setters' null checks. build() still replaces any
   * field that is null with a default.
   */
  public static final class Builder
  {
    /**
     * Passed on to SingletonCImpl, where only getPaymentHelper reads it.
     */
    public ProviderModule coreModule;

    /**
     * Becomes SingletonCImpl.localServicesModule, the module behind singleton ids 3 through 12.
     */
    public LocalServicesModule localServicesBuilder;

    /**
     * Becomes SingletonCImpl.threadModule, used by singleton ids 0 to 2 to build the schedulers.
     */
    public SchedulerModule threadBuilder;

    public Builder()
    {
    }

    /**
     *
     * @deprecated The module instance is only checked for null; the component does not use it.
     */
    @Deprecated
    public Builder setApplicationContextModule(ApplicationContextModule applicationContextModule)
    {
      Preconditions.checkNotNull(applicationContextModule);
      // Returning this keeps the call usable in a fluent chain even though nothing is stored.
      return this;
    }

    /**
     *
     * @deprecated The module instance is only checked for null; the component does not use it.
     */
    @Deprecated
    public Builder setApplicationModule(ApplicationModule applicationModule)
    {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fills in missing modules before building the component. The defaults are written back into
     * the builder fields, so a second build() on the same Builder reuses those module instances.
     * It still creates a separate SingletonCImpl with its own cached providers, so two builds give
     * two login services, two error handlers and so on.
     */
    public ApplicationComponent build()
    {
      if(coreModule == null)
      {
        coreModule = new ProviderModule();
      }

      if(localServicesBuilder == null)
      {
        localServicesBuilder = new LocalServicesModule();
      }

      if(threadBuilder == null)
      {
        threadBuilder = new SchedulerModule();
      }

      // Argument order matches the SingletonCImpl constructor: core, then local services, then
      // thread.
      return new SingletonCImpl(coreModule, localServicesBuilder, threadBuilder);
    }

    public Builder setETicketsModule(ProviderModule module)
    {
      // A null argument throws NullPointerException before the field is written, so the previous
      // coreModule stays in place.
      this.coreModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setLocalServicesModule(LocalServicesModule module)
    {
      // Same null rule as the other setters; the stored module is read by singleton ids 3 to 12.
      this.localServicesBuilder = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setThreadModule(SchedulerModule module)
    {
      // Same null rule; the stored module is read by singleton ids 0 to 2.
      this.threadBuilder = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Component for one Activity. It keeps the four per-activity modules and the Activity, caches
   * seven activity-scoped objects in DoubleCheck-wrapped SwitchingProviders, and reaches
   * singletons through singletonCImpl. Each ActivityBuilder.build() creates a new instance, so
   * these cached objects belong to one activity component and are not shared with others.
   */
  public static final class ActivityCImpl extends ActivityComponent
  {
    /**
     * Parent retained component, passed on to every SwitchingProvider and child builder made here.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The same object as this, handed to SwitchingProviders and child builders as their activity
     * component.
     */
    public final ActivityCImpl self;

    public final SingletonCImpl singletonCImpl;

    /**
     * AppModule used by activity ids 0 to 4: biometric helper, bank card repository, transaction
     * data source, money send data source and landing data provider.
     */
    public final AppModule serviceModule;

    /**
     * The Activity given to ActivityBuilder. Factories for ids 0, 1, 2, 4, 5 and 6 receive it, as
     * do getMainActivity and getSessionRepository; id 3 does not.
     */
    public final Activity activity;

    /**
     * ActivityModule read by getMainActivity, getNavigator, getRouter and getFlowController.
     */
    public final ActivityModule navigationModule;

    /**
     * Read by getAccountRepository and getSessionRepository.
     */
    public final SendMoneyModule sendMoneyModule;

    /**
     * Module behind ids 5 and 6, the card pager adapter and the landing model.
     */
    public final RepositoryModule repositoryModule;

    /**
     * Id 0. MainActivity and the biometric-using fragments all receive this one cached object
     * within an activity component.
     */
    public Provider<BiometricHelper> biometricHelperProvider;

    public Provider<MoneySendDataSource> moneySendDataSourceProvider;

    /**
     * Id 2, built by PaymentRepositoryFactory; the first build also forces id 3 through
     * moneySendDataSourceProvider.
     */
    public Provider<TransactionDataSource> transactionDataSourceProvider;

    /**
     * Id 1; depends on id 2 and on the moneySendService, transactionHistoryService and
     * eventDispatcher singletons.
     */
    public Provider<BankCardRepository> bankCardRepositoryProvider;

    public Provider<LandingModel> landingModelProvider;

    /**
     * Id 4, the top of the activity dependency chain; it needs ids 1, 5 and 2 plus the singleton
     * schedulers.
     */
    public Provider<LandingDataProvider> landingDataProvider;

    public Provider<CardPagerAdapter> cardPagerAdapterProvider;

    /**
     * Every field is assigned before initialize runs. The SwitchingProviders read activity, the
     * modules and the other provider fields when get() first runs, so all of them must be set by
     * then.
     */
    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityModule navigationModule,
        RepositoryModule repositoryModule, SendMoneyModule sendMoneyModule,
        AppModule serviceModule, Activity activityParam)
    {
      this.self = this;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.singletonCImpl = singletonCImpl;
      this.serviceModule = serviceModule;
      this.activity = activityParam;
      this.navigationModule = navigationModule;
      this.sendMoneyModule = sendMoneyModule;
      this.repositoryModule = repositoryModule;
      initialize(navigationModule, repositoryModule, sendMoneyModule, serviceModule, activityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ActivityModule navigationModule,
        final RepositoryModule repositoryModule, final SendMoneyModule sendMoneyModule,
        final AppModule serviceModule, final Activity activityParam)
    {
      // The assignment order here does not follow the ids. That is fine because nothing calls
      // get() inside initialize, and each SwitchingProvider reads its siblings from activityCImpl
      // only when asked. Example: the first landingDataProvider.get() runs id 4, which asks for id
      // 1, which asks for id 2, which asks for id 3. Id 4 then asks for id 5, which asks for id 6.
      // Id 2 is built once, though both id 1 and id 4 need it, because its DoubleCheck caches it.
      this.biometricHelperProvider = DoubleCheck.provider(new SwitchingProvider<BiometricHelper>(singletonCImpl, activityRetainedCImpl, self, 0));
      this.moneySendDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MoneySendDataSource>(singletonCImpl, activityRetainedCImpl, self, 3));
      this.transactionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TransactionDataSource>(singletonCImpl, activityRetainedCImpl, self, 2));
      this.bankCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BankCardRepository>(singletonCImpl, activityRetainedCImpl, self, 1));
      this.landingModelProvider = DoubleCheck.provider(new SwitchingProvider<LandingModel>(singletonCImpl, activityRetainedCImpl, self, 6));
      this.cardPagerAdapterProvider = DoubleCheck.provider(new SwitchingProvider<CardPagerAdapter>(singletonCImpl, activityRetainedCImpl, self, 5));
      this.landingDataProvider = DoubleCheck.provider(new SwitchingProvider<LandingDataProvider>(singletonCImpl, activityRetainedCImpl, self, 4));
    }

    /**
     * Empty body: AboutActivity receives no fields from this component.
     */
    @Override
    public void injectAboutActivity(AboutActivity arg0)
    {
    }

    /**
     * Empty body: AcceptTncActivity receives no fields from this component.
     */
    @Override
    public void injectAcceptTncActivity(AcceptTncActivity arg0)
    {
    }

    /**
     * Sets six fields. Five come from singleton providers and the biometric helper comes from this
     * activity's id 0. The instance is returned for chaining; injectMainActivity ignores it.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivityFields(MainActivity instance)
    {
      MainActivityMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      MainActivityMembersInjector.injectEventDispatcher(instance, singletonCImpl.eventDispatcherProvider.get());
      MainActivityMembersInjector.injectLoginModule(instance, singletonCImpl.loginServiceProvider.get());
      MainActivityMembersInjector.injectMsgDelivery(instance, singletonCImpl.deliveryStatusProvider.get());
      MainActivityMembersInjector.injectErrorHandler(instance, singletonCImpl.errorHandlerProvider.get());
      MainActivityMembersInjector.injectBiometricService(instance, biometricHelperProvider.get());
      return instance;
    }

    @Override
    public void injectMainActivity(MainActivity arg0)
    {
      injectMainActivityFields(arg0);
    }

    /**
     * Empty body: RegistrationActivity receives no fields from this component.
     */
    @Override
    public void injectRegistrationActivity(RegistrationActivity arg0)
    {
    }

    @CanIgnoreReturnValue
    public final StartupActivity injectStartupActivityFields(StartupActivity instance)
    {
      // If nothing earlier has done so, the first bankCardRepositoryProvider.get() here builds
      // activity ids 1, 2 and 3. Startup therefore also creates the money-send and transaction
      // data sources.
      StartupActivityMembersInjector.injectBankCardRepository(instance, bankCardRepositoryProvider.get());
      StartupActivityMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      // The session manager is the same LoginService singleton that MainActivity gets as its login
      // module and BiometricSetupFragment gets as its MPin store.
      StartupActivityMembersInjector.injectSessionManager(instance, singletonCImpl.loginServiceProvider.get());
      return instance;
    }

    @Override
    public void injectStartupActivity(StartupActivity arg0)
    {
      injectStartupActivityFields(arg0);
    }

    public final MainActivity getMainActivity()
    {
      // Not cached: each call asks MainActivityFactory again with navigationModule and the stored
      // Activity. Used by getNavigator, getRouter and getFlowController, and by the
      // LandingFragment and SendMoneyDetailsFragment injectors.
      return MainActivityFactory.provideMainActivity(navigationModule, activity);
    }

    public final MoneySendNavigator getNavigator()
    {
      // Each call goes through getMainActivity again. SendMoneyDetailsFragment is its only user
      // here.
      return ActivityBoundFactory.provideForActivity(navigationModule, getMainActivity());
    }

    public final Navigator getRouter()
    {
      // Unscoped like the other navigation getters, so every ticket fragment injection calls
      // NavigatorFactory anew. Whether the results are the same object depends on that factory.
      return NavigatorFactory.provideNavigator(navigationModule, getMainActivity());
    }

    public final ThreeDsApprover getFlowController()
    {
      // Used by SendMoneyDetailsFragment and TransactionListFragment; each call goes through
      // getMainActivity and the factory again.
      return ThreeDsApproverFactory.provideThreeDsApprover(navigationModule, getMainActivity());
    }

    public final AccountRepository getAccountRepository()
    {
      // Not cached. Each call combines two cached singletons (settings store and personal data
      // store), this activity's cached bank card repository, a freshly made session repository,
      // and two values from sendMoneyModule's factories. Calling it runs
      // bankCardRepositoryProvider.get(), which builds ids 1, 2 and 3 on first use.
      return AccountRepositoryFactory.provideAccountRepository(sendMoneyModule, singletonCImpl.settingsStoreProvider.get(), bankCardRepositoryProvider.get(), getSessionRepository(), singletonCImpl.paymentConfigProvider.get(), SendMoneyOneFactory.provideSendMoneyOne(sendMoneyModule), SendMoneyTwoFactory.provideSendMoneyTwo(sendMoneyModule));
    }

    /**
     * A new BillingAddressDataSource on every call, built from this activity.
     */
    public final BillingAddressDataSource getSessionRepository()
    {
      // Only getAccountRepository calls it, once for each account repository it builds.
      return SessionRepositoryFactory.provideSessionRepository(sendMoneyModule, activity);
    }

    @Override
    public ViewModelComponentBuilder viewModelComponentBuilder()
    {
      // Returns a new builder on each call. The builder links only to the singleton and retained
      // components, so view-model components cannot reach this activity's providers.
      return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewComponentBuilder activityAccess()
    {
      // The resulting ViewCImpl keeps this component as its activity parent.
      return new ViewBuilder(singletonCImpl, activityRetainedCImpl, self);
    }

    @Override
    public ViewModelFactories.ViewModelFactoryMap getActivityAccess()
    {
      // Passes an empty key map, so no view-model classes are registered through this component.
      // Each call also makes a new ViewModelBuilder.
      return ViewModelFactoryMaps.create(Collections.emptyMap(),
          new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentAccess()
    {
      // A new builder per call; every fragment component it makes shares this activity's cached
      // providers.
      return new FragmentBuilder(singletonCImpl, activityRetainedCImpl, self);
    }

    @Override
    public Map<Class<?>, Boolean> getDisabledFragments()
    {
      // Empty, so no fragment class is listed as disabled here.
      return Collections.<Class<?>, Boolean>emptyMap();
    }

    /**
     * Creates the activity-scoped binding selected by {@code id}.
     */
    public static final class SwitchingProvider<T> implements Provider<T>
    {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl;

      /**
       * Selects the case in get(). Valid ids are 0 to 6; any other value throws AssertionError on
       * the first get().
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id)
      {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get()
      {
        // This switch does no caching; the DoubleCheck wrapper installed by initialize supplies
        // it. Calling get() on an unwrapped SwitchingProvider would build a new object each time.
        // Sibling objects are fetched through activityCImpl's wrapped fields, so they come from
        // the cache.
        switch(id)
        {
          case 0:
            return (T) BiometricHelperFactory.provideBiometricHelper(activityCImpl.serviceModule, activityCImpl.activity);

          case 1:
            // Needs two singletons, the cached id 2 object and the event dispatcher. Id 2 in turn
            // needs id 3, so the first call builds three activity objects.
            return (T) BankCardRepositoryFactory.provideBankCardRepository(activityCImpl.serviceModule, activityCImpl.activity, singletonCImpl.moneySendServiceProvider.get(), singletonCImpl.transactionHistoryServiceProvider.get(), activityCImpl.transactionDataSourceProvider.get(), singletonCImpl.eventDispatcherProvider.get());

          case 2:
            // Depends on id 3 through moneySendDataSourceProvider.
            return (T) PaymentRepositoryFactory.providePaymentRepository(activityCImpl.serviceModule, activityCImpl.activity, activityCImpl.moneySendDataSourceProvider.get());

          case 3:
            // Needs only serviceModule and two singletons; unlike the other ids, it does not take
            // the Activity.
            return (T) MoneySendDataSourceFactory.provideMoneySendDataSource(activityCImpl.serviceModule, singletonCImpl.eventDispatcherProvider.get(), singletonCImpl.processServiceProvider.get());

          case 4:
            // The widest node: it needs ids 1, 5 and 2 plus the singleton schedulers.
            return (T) LandingDataProviderFactory.provideLandingDataProvider(activityCImpl.serviceModule, activityCImpl.activity, activityCImpl.bankCardRepositoryProvider.get(), activityCImpl.cardPagerAdapterProvider.get(), activityCImpl.transactionDataSourceProvider.get(), singletonCImpl.schedulersProvider.get());

          case 5:
            // Uses repositoryModule rather than serviceModule, and needs id 6.
            return (T) CardPagerAdapterFactory.provideCardPagerAdapter(activityCImpl.repositoryModule, activityCImpl.activity, activityCImpl.landingModelProvider.get());

          case 6:
            return (T) ActivityModelFactory.provideModel(activityCImpl.repositoryModule, activityCImpl.activity);

          default:
            // Reached only for an id outside 0 to 6, and initialize passes no such id.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a Service. It keeps a link to the singleton component and adds no bindings of
   * its own.
   */
  public static final class ServiceCImpl extends ServiceComponent
  {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl self;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam)
    {
      this.self = this;
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Component that Hilt keeps across an activity's configuration changes; ActivityRetainedBuilder
   * creates it under SingletonCImpl. It caches one ActivityRetainedService and hands out
   * ActivityBuilders whose ActivityCImpl children all share that service.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent
  {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl self;

    public Provider<ActivityRetainedService> savedStateHandleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam)
    {
      this.self = this;
      this.singletonCImpl = singletonCImpl;
      // Runs after self and singletonCImpl are set, because the SwitchingProvider it creates
      // stores both.
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam)
    {
      // Despite the field name, this holds the cached ActivityRetainedService, id 0.
      this.savedStateHandleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedService>(singletonCImpl, self, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder()
    {
      // A new builder per call, each with this component as the parent of the activity component
      // it builds.
      return new ActivityBuilder(singletonCImpl, self);
    }

    @Override
    public ActivityRetainedService getActivityRetainedProvider()
    {
      // The first call runs ActivityRetainedFactory.provideInstance(); later calls on the same
      // component return that cached result.
      return savedStateHandleProvider.get();
    }

    /**
     * Creates the activity-retained binding selected by {@code id}.
     */
    public static final class SwitchingProvider<T> implements Provider<T>
    {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id)
      {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get()
      {
        switch(id)
        {
          case 0:
            // Id 0 takes no dependencies, so building it never touches other providers.
            return (T) ActivityRetainedFactory.provideInstance();

          default:
            // Only reached for an id other than 0.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a View inside an activity. It keeps references to its three ancestors and
   * defines no injection methods.
   */
  public static final class ViewCImpl extends ViewComponent
  {
    public final ViewCImpl self;

    public final ActivityCImpl activityCImpl;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam)
    {
      this.self = this;
      this.activityCImpl = activityCImpl;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Component for one Fragment. Most inject methods first set the base-class fields through that
   * base's injector, then the fragment's own fields. Singletons come from singletonCImpl;
   * activity-scoped objects and navigation getters come from activityCImpl. Each helper returns
   * the instance, and the overriding inject method discards it.
   */
  public static final class FragmentCImpl extends FragmentComponent
  {
    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl self;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam)
    {
      this.self = this;
      this.activityCImpl = activityCImpl;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @CanIgnoreReturnValue
    public final AvailableTicketDetailsFragment injectAvailableTicketDetailsFragment(
        AvailableTicketDetailsFragment instance)
    {
      // McMembersInjector sets the schedulers and error handler shared by the base class.
      // TicketDetailsMembersInjector then adds a fresh router and a TicketReturnService from
      // getPaymentHelper.
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      TicketDetailsMembersInjector.injectNavigation(instance, activityCImpl.getRouter());
      TicketDetailsMembersInjector.injectTicketsService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectAvailableTicketDetails(AvailableTicketDetailsFragment arg0)
    {
      injectAvailableTicketDetailsFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final BaseFragment4 injectTicketBaseFragment(BaseFragment4 instance)
    {
      // BaseFragment4 receives the same two singletons as AppBaseFragment, but through
      // DialogFragmentInjector.
      DialogFragmentInjector.setSchedulers(instance, singletonCImpl.schedulersProvider.get());
      DialogFragmentInjector.setErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      return instance;
    }

    @Override
    public void injectTicketBase(BaseFragment4 arg0)
    {
      injectTicketBaseFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final AppBaseFragment injectAppBaseFragment(AppBaseFragment instance)
    {
      // Only the shared base fields; the scheduler and error handler are the singleton ids 0 and
      // 6.
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      return instance;
    }

    @Override
    public void injectAppBase(AppBaseFragment arg0)
    {
      injectAppBaseFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final BaseTransaction2BiometricFragment injectBaseTransactionFragment(
        BaseTransaction2BiometricFragment instance)
    {
      // Only the biometric helper is set. It is the activity's cached id 0 object, the same one
      // MainActivity holds.
      BaseTransaction2BiometricFragmentMembersInjector.injectBiometricManager(instance, activityCImpl.biometricHelperProvider.get());
      return instance;
    }

    @Override
    public void injectBaseTransaction(BaseTransaction2BiometricFragment arg0)
    {
      injectBaseTransactionFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final BiometricSetupFragment injectBiometricSetupFragment(BiometricSetupFragment instance)
    {
      // Uses BaseFragment4's injector for the base fields, unlike the ticket fragments, which
      // use AppBaseFragment's.
      DialogFragmentInjector.setSchedulers(instance, singletonCImpl.schedulersProvider.get());
      DialogFragmentInjector.setErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // The biometric helper is activity id 0, and the MPin store is the LoginService singleton,
      // id 4.
      BiometricSetupFragmentMembersInjector.injectBiometricManager(instance, activityCImpl.biometricHelperProvider.get());
      BiometricSetupFragmentMembersInjector.injectMPinStore(instance, singletonCImpl.loginServiceProvider.get());
      return instance;
    }

    @Override
    public void injectBiometricSetup(BiometricSetupFragment arg0)
    {
      injectBiometricSetupFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final BuyTicketsLandingFragment injectBuyTicketsLandingFragment(
        BuyTicketsLandingFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      BuyTicketsLandingFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      // getPaymentHelper runs ProviderFactory.provide on each injection, so each fragment gets the
      // result of its own call. Every call is built from the cached ticketing module and login
      // service.
      BuyTicketsLandingFragmentMembersInjector.injectTicketRepository(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectBuyTicketsLanding(BuyTicketsLandingFragment arg0)
    {
      injectBuyTicketsLandingFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final IMProcessDetailFragment injectIMProcessDetailFragment(IMProcessDetailFragment instance)
    {
      // Receives only the biometric helper, through the same injector as
      // BaseTransaction2BiometricFragment.
      BaseTransaction2BiometricFragmentMembersInjector.injectBiometricManager(instance, activityCImpl.biometricHelperProvider.get());
      return instance;
    }

    @Override
    public void injectIMProcessDetail(IMProcessDetailFragment arg0)
    {
      injectIMProcessDetailFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final LandingFragment injectLandingFragment(LandingFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Receives getMainActivity()'s result, not the raw Activity field.
      LandingFragmentMembersInjector.injectActivity(instance, activityCImpl.getMainActivity());
      // The landing service is id 1 and the bank card service is id 4. If nothing else has built
      // them, the first call builds ids 1, 2 and 3. The second then reuses ids 1 and 2 from the
      // cache and builds only ids 5, 6 and 4.
      LandingFragmentMembersInjector.injectLandingService(instance, activityCImpl.bankCardRepositoryProvider.get());
      LandingFragmentMembersInjector.injectBankCardService(instance, activityCImpl.landingDataProvider.get());
      return instance;
    }

    @Override
    public void injectLanding(LandingFragment arg0)
    {
      injectLandingFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final MainTicketsLandingFragment injectMainTicketsLandingFragment(
        MainTicketsLandingFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Like the other ticket screens: a new router from getRouter, then a TicketReturnService
      // from getPaymentHelper.
      MainTicketsLandingFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      MainTicketsLandingFragmentMembersInjector.injectTicketService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectMainTicketsLanding(MainTicketsLandingFragment arg0)
    {
      injectMainTicketsLandingFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final MetroLineStationListFragment injectMetroLineStationListFields(
        MetroLineStationListFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // The navigator comes from a fresh getRouter call, so this fragment's value is not taken
      // from any cache here.
      MetroLineStationListFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      MetroLineStationListFragmentMembersInjector.injectTicketService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectMetroLineStationList(MetroLineStationListFragment arg0)
    {
      injectMetroLineStationListFields(arg0);
    }

    @CanIgnoreReturnValue
    public final NearestMetroStationListFragment injectNearestMetroStationListFragment(
        NearestMetroStationListFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Same two extras as the other ticket list screens, under the injector's navigation and
      // tickets-service names.
      NearestMetroStationListFragmentMembersInjector.injectNavigation(instance, activityCImpl.getRouter());
      NearestMetroStationListFragmentMembersInjector.injectTicketsService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectNearestMetroStation(NearestMetroStationListFragment arg0)
    {
      injectNearestMetroStationListFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final ProviderListFragment injectProviderListFragment(ProviderListFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Uses ProviderListFragmentInjector rather than a MembersInjector class, but passes the same
      // router and ticket service values.
      ProviderListFragmentInjector.injectNavigation(instance, activityCImpl.getRouter());
      ProviderListFragmentInjector.injectTicketsService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectProviderList(ProviderListFragment arg0)
    {
      injectProviderListFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final PurchasedTicketDetailsFragment injectPurchasedTicketDetailsFragment(
        PurchasedTicketDetailsFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // A purchased ticket screen receives the same pair as an available one: a router and a
      // TicketReturnService.
      PurchasedTicketDetailsFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      PurchasedTicketDetailsFragmentMembersInjector.injectTicketService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectPurchasedTicketDetails(PurchasedTicketDetailsFragment arg0)
    {
      injectPurchasedTicketDetailsFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final SendMoneyDetailsFragment injectSendMoneyDetailsFragment(
        SendMoneyDetailsFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Five fields beyond the base: the MainActivity from getMainActivity, a newly built
      // AccountRepository, the cached id 3 data source, a MoneySendNavigator and a
      // ThreeDsApprover. The last two each call getMainActivity again.
      SendMoneyDetailsFragmentMembersInjector.injectMainActivity(instance, activityCImpl.getMainActivity());
      SendMoneyDetailsFragmentMembersInjector.injectAccountRepository(instance, activityCImpl.getAccountRepository());
      SendMoneyDetailsFragmentMembersInjector.injectProcessRepository(instance, activityCImpl.moneySendDataSourceProvider.get());
      SendMoneyDetailsFragmentMembersInjector.injectNavigationHelper(instance, activityCImpl.getNavigator());
      SendMoneyDetailsFragmentMembersInjector.injectThreeDsApprover(instance, activityCImpl.getFlowController());
      return instance;
    }

    @Override
    public void injectSendMoneyDetails(SendMoneyDetailsFragment arg0)
    {
      injectSendMoneyDetailsFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final TicketAztecCodeFragment injectTicketAztecCodeFields(TicketAztecCodeFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // No navigator for this screen; only the ticket service is added to the base fields.
      TicketAztecCodeFragmentMembersInjector.injectTicketService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectTicketAztecCode(TicketAztecCodeFragment arg0)
    {
      injectTicketAztecCodeFields(arg0);
    }

    @CanIgnoreReturnValue
    public final TicketBuyMPinFragment injectTicketBuyMPinFragment(TicketBuyMPinFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      TicketBuyMPinFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      TicketBuyMPinFragmentMembersInjector.injectPurchaseService(instance, singletonCImpl.getPaymentHelper());
      // The PIN screen also gets the activity's cached biometric helper, shared with the other
      // biometric fragments.
      TicketBuyMPinFragmentMembersInjector.injectBiometricHelper(instance, activityCImpl.biometricHelperProvider.get());
      return instance;
    }

    @Override
    public void injectTicketBuyMPin(TicketBuyMPinFragment arg0)
    {
      injectTicketBuyMPinFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final TicketBuyOptionsFragment injectTicketBuyOptionsFields(TicketBuyOptionsFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      TicketBuyOptionsFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      TicketBuyOptionsFragmentMembersInjector.injectPurchaseService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectTicketBuyOptions(TicketBuyOptionsFragment arg0)
    {
      injectTicketBuyOptionsFields(arg0);
    }

    @CanIgnoreReturnValue
    public final TicketReturnMPinFragment injectTicketReturnMPinFragment(TicketReturnMPinFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      TicketReturnMPinFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      TicketReturnMPinFragmentMembersInjector.injectReturnService(instance, singletonCImpl.getPaymentHelper());
      // Mirrors the buy PIN screen, with the ticket service injected as a return service.
      TicketReturnMPinFragmentMembersInjector.injectBiometricHelper(instance, activityCImpl.biometricHelperProvider.get());
      return instance;
    }

    @Override
    public void injectTicketReturnMPin(TicketReturnMPinFragment arg0)
    {
      injectTicketReturnMPinFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final InjectableTicketFragment injectInjectableTicketFragment(InjectableTicketFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      InjectableTicketFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      // Same router and ticket service pair as the other ticket fragments.
      InjectableTicketFragmentMembersInjector.injectTicketService(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectInjectableTicket(InjectableTicketFragment arg0)
    {
      injectInjectableTicketFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final TicketSettingsFragment injectTicketSettingsFragment(TicketSettingsFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Only the base fields; this fragment gets no navigator or ticket service.
      return instance;
    }

    @Override
    public void injectTicketSettings(TicketSettingsFragment arg0)
    {
      injectTicketSettingsFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final InjectableTicketListFragment injectInjectableTicketListFragment(InjectableTicketListFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Gets a navigator but no ticket service.
      InjectableTicketListFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      return instance;
    }

    @Override
    public void injectInjectableTicketList(InjectableTicketListFragment arg0)
    {
      injectInjectableTicketListFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final TicketsInCategoryFragment injectTicketsInCategoryFragment(
        TicketsInCategoryFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      TicketsInCategoryFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      // Router plus ticket repository; the repository is a new getPaymentHelper result.
      TicketsInCategoryFragmentMembersInjector.injectTicketRepository(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectTicketsInCategory(TicketsInCategoryFragment arg0)
    {
      injectTicketsInCategoryFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final Transaction2Fragment injectTransaction2Fragment(Transaction2Fragment instance)
    {
      // Only the biometric helper, as for the other transaction fragments.
      BaseTransaction2BiometricFragmentMembersInjector.injectBiometricManager(instance, activityCImpl.biometricHelperProvider.get());
      return instance;
    }

    @Override
    public void injectTransaction2(Transaction2Fragment arg0)
    {
      injectTransaction2Fragment(arg0);
    }

    @Override
    public ViewModelFactories.ViewModelFactoryMap getFragmentAccess()
    {
      // Delegates to the activity, so fragments see the same empty view-model key map and get a
      // new ViewModelBuilder on each call.
      return activityCImpl.getActivityAccess();
    }

    @CanIgnoreReturnValue
    public final TransactionListFragment injectTransactionListFragment(TransactionListFragment instance)
    {
      // No base-class injector runs; the error handler is set through the fragment's own injector.
      // Both data sources are the activity's cached ids 2 and 3, so this list shares them with the
      // landing and send-money screens of the same activity.
      TransactionListFragmentMembersInjector.injectThreeDsApprover(instance, activityCImpl.getFlowController());
      TransactionListFragmentMembersInjector.injectTransactionSource(instance, activityCImpl.transactionDataSourceProvider.get());
      TransactionListFragmentMembersInjector.injectErrorHandler(instance, singletonCImpl.errorHandlerProvider.get());
      TransactionListFragmentMembersInjector.injectMoneySendSource(instance, activityCImpl.moneySendDataSourceProvider.get());
      return instance;
    }

    @Override
    public void injectTransactionList(TransactionListFragment arg0)
    {
      injectTransactionListFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final UsedTicketDetailsFragment injectUsedTicketDetailsFragment(
        UsedTicketDetailsFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      // Router plus ticket repository, as for the purchased ticket details.
      UsedTicketDetailsFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      UsedTicketDetailsFragmentMembersInjector.injectTicketRepository(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectUsedTicketDetails(UsedTicketDetailsFragment arg0)
    {
      injectUsedTicketDetailsFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final UsedTicketsListFragment injectUsedTicketsListFragment(UsedTicketsListFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      UsedTicketsListFragmentMembersInjector.injectNavigator(instance, activityCImpl.getRouter());
      // A list of used tickets gets the same pair as its detail screen.
      UsedTicketsListFragmentMembersInjector.injectTicketRepository(instance, singletonCImpl.getPaymentHelper());
      return instance;
    }

    @Override
    public void injectUsedTicketsList(UsedTicketsListFragment arg0)
    {
      injectUsedTicketsListFragment(arg0);
    }

    @CanIgnoreReturnValue
    public final ValidityPeriodListFragment injectValidityPeriodListFragment(
        ValidityPeriodListFragment instance)
    {
      McMembersInjector.injectSchedulers(instance, singletonCImpl.schedulersProvider.get());
      // Only the base fields, like TicketSettingsFragment.
      McMembersInjector.injectErrorHandlerInstance(instance, singletonCImpl.errorHandlerProvider.get());
      return instance;
    }

    @Override
    public void injectValidityPeriodList(ValidityPeriodListFragment arg0)
    {
      injectValidityPeriodListFragment(arg0);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder()
    {
      // A new builder per call, linking the view component to this fragment and its three
      // ancestors.
      return new ViewWithFragmentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, self);
    }
  }

  /**
   * Root component, one per Builder.build(). It owns the three modules and thirteen
   * DoubleCheck-wrapped providers, ids 0 to 12, that child components read. getPaymentHelper is
   * the one method here that builds a value without caching it. retainedComponentBuilder and
   * serviceComponentBuilder create its children.
   */
  public static final class SingletonCImpl extends ApplicationComponent
  {
    /**
     * Read only by getPaymentHelper.
     */
    public final ProviderModule coreModule;

    public final LocalServicesModule localServicesModule;

    public final SingletonCImpl self;

    public final SchedulerModule threadModule;

    /**
     * Id 1; read by id 0 when the Schedulers object is first built.
     */
    public Provider<rx.Scheduler> schedulerProvider;

    /**
     * Id 2; also read by id 0.
     */
    public Provider<rx.Scheduler> schedulerTwoProvider;

    /**
     * Id 0, combining ids 1 and 2; injected into most activities and fragments.
     */
    public Provider<Schedulers> schedulersProvider;

    public Provider<EventDispatcher> eventDispatcherProvider;

    public Provider<LoginService> loginServiceProvider;

    public Provider<DeliveryStatus> deliveryStatusProvider;

    public Provider<ErrorHandler> errorHandlerProvider;

    public Provider<MoneySendService> moneySendServiceProvider;

    /**
     * Id 8; activity id 1 reads it when the bank card repository is built.
     */
    public Provider<PaymentModule> transactionHistoryServiceProvider;

    /**
     * Id 9; activity id 3 reads it when the money send data source is built.
     */
    public Provider<ProcessService> processServiceProvider;

    /**
     * Id 10; read only by getPaymentHelper.
     */
    public Provider<TicketingModule> ticketingModuleProvider;

    /**
     * Id 11; read by ActivityCImpl.getAccountRepository.
     */
    public Provider<SettingsStore> settingsStoreProvider;

    /**
     * Id 12; also read only by getAccountRepository.
     */
    public Provider<PersonalDataStore> paymentConfigProvider;

    public SingletonCImpl(ProviderModule coreModule,
        LocalServicesModule localServicesModule, SchedulerModule threadModule)
    {
      this.self = this;
      this.threadModule = threadModule;
      this.localServicesModule = localServicesModule;
      this.coreModule = coreModule;
      initialize(coreModule, localServicesModule, threadModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ProviderModule coreModule,
        final LocalServicesModule localServicesModule, final SchedulerModule threadModule)
    {
      // Id 0 reads schedulerProvider and schedulerTwoProvider only when first asked. All that
      // matters is that initialize finishes before any get(); the assignment order need not follow
      // the ids. Every provider stores self, the same object as this.
      this.schedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(self, 1));
      this.schedulerTwoProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(self, 2));
      this.schedulersProvider = DoubleCheck.provider(new SwitchingProvider<Schedulers>(self, 0));
      this.eventDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<EventDispatcher>(self, 3));
      this.loginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(self, 4));
      this.deliveryStatusProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryStatus>(self, 5));
      this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 6));
      this.moneySendServiceProvider = DoubleCheck.provider(new SwitchingProvider<MoneySendService>(self, 7));
      this.transactionHistoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentModule>(self, 8));
      this.processServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProcessService>(self, 9));
      this.ticketingModuleProvider = DoubleCheck.provider(new SwitchingProvider<TicketingModule>(self, 10));
      this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<SettingsStore>(self, 11));
      this.paymentConfigProvider = DoubleCheck.provider(new SwitchingProvider<PersonalDataStore>(self, 12));
    }

    public final TicketReturnService getPaymentHelper()
    {
      // Not cached: every call runs ProviderFactory.provide with coreModule, while its two inputs
      // come from cached ids 10 and 4. The first call anywhere therefore builds the ticketing
      // module and login service if nothing else has.
      return ProviderFactory.provide(coreModule, ticketingModuleProvider.get(), loginServiceProvider.get());
    }

    /**
     * Empty body: the Application receives no fields from this component.
     */
    @Override
    public void injectApplication(Application arg0)
    {
    }

    @Override
    public Set<Boolean> getDisabledFragmentGetContextFragments()
    {
      // Empty, so no entries are returned here.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder()
    {
      // A new builder per call; each retained component it makes shares this singleton's
      // providers.
      return new ActivityRetainedBuilder(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder()
    {
      // A new builder per call, each producing a ServiceCImpl under this component.
      return new ServiceBuilder(self);
    }

    /**
     * Creates the application-wide binding selected by {@code id}.
     */
    public static final class SwitchingProvider<T> implements Provider<T>
    {
      public final SingletonCImpl singletonCImpl;

      /**
       * Valid values are 0 to 12; get() throws AssertionError for any other.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id)
      {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get()
      {
        // Ids 0 to 2 use threadModule and ids 3 to 12 use localServicesModule. Case 0 is the only
        // one that depends on other bindings.
        switch(id)
        {
          case 0:
            // Example: the first schedulersProvider.get() runs case 0. That calls
            // schedulerProvider.get() (case 1) and schedulerTwoProvider.get() (case 2), then
            // passes both rx.Scheduler values to SchedulersFactory. Later calls to any of the
            // three return the cached results.
            return (T) SchedulersFactory.provideSchedulers(singletonCImpl.threadModule, singletonCImpl.schedulerProvider.get(), singletonCImpl.schedulerTwoProvider.get());

          case 1:
            return (T) FirstSchedulerFactory.provideFirstScheduler(singletonCImpl.threadModule);

          case 2:
            return (T) SecondSchedulerFactory.provideSecondScheduler(singletonCImpl.threadModule);

          case 3:
            return (T) ServiceFactory2.provideService(singletonCImpl.localServicesModule);

          case 4:
            return (T) ClientProviderFactory.provideClient(singletonCImpl.localServicesModule);

          case 5:
            return (T) ProvidesSingletonFactory.provideValue(singletonCImpl.localServicesModule);

          case 6:
            return (T) ErrorHandlerFactory.provideErrorHandler(singletonCImpl.localServicesModule);

          case 7:
            return (T) MoneySendServiceFactory.provideMoneySendService(singletonCImpl.localServicesModule);

          case 8:
            return (T) TransactionHistoryServiceFactory.provideTransactionHistoryService(singletonCImpl.localServicesModule);

          case 9:
            return (T) ProcessServiceFactory.provideProcessService(singletonCImpl.localServicesModule);

          case 10:
            return (T) TicketingModuleFactory.provideTicketingModule(singletonCImpl.localServicesModule);

          case 11:
            return (T) SettingsStoreFactory.provideSettingsStore(singletonCImpl.localServicesModule);

          case 12:
            return (T) PaymentConfigFactory.providePaymentConfig(singletonCImpl.localServicesModule);

          default:
            // Only reached for an id outside 0 to 12, and initialize passes no such id.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a View hosted by a fragment. It links to four ancestors and defines no injection
   * methods.
   */
  public static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent
  {
    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl self;

    public final ActivityCImpl activityCImpl;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam)
    {
      this.self = this;
      this.fragmentCImpl = fragmentCImpl;
      this.activityCImpl = activityCImpl;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder; setActivity must be called before
   * build().
   */
  public static final class ActivityBuilder implements ActivityComponent.Builder
  {
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final SingletonCImpl singletonCImpl;

    public Activity activity;

    public ActivityBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl)
    {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityBuilder setActivity(Activity arg0)
    {
      // A null argument throws NullPointerException; calling it again replaces the stored
      // activity.
      this.activity = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public ActivityComponent build()
    {
      // Throws IllegalStateException if setActivity was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build creates fresh ActivityModule, RepositoryModule, SendMoneyModule and AppModule
      // instances, so activity components never share module instances.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), new RepositoryModule(), new SendMoneyModule(), new AppModule(), activity);
    }
  }

  /**
   * Made by ActivityCImpl.activityAccess; a View must be set before build().
   */
  public static final class ViewBuilder implements ViewComponent.Builder
  {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl)
    {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewBuilder view(View arg0)
    {
      this.view = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public ViewComponent build()
    {
      // Throws IllegalStateException when no view was given.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both a SavedStateHandle and a ViewModelLifecycle must be set before build().
   */
  public static final class ViewModelBuilder implements ViewModelComponent.Builder
  {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl)
    {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelBuilder setSavedStateHandle(SavedStateHandle savedStateHandle)
    {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelBuilder setViewModelLifecycle(ViewModelLifecycle viewModelLifecycle)
    {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build()
    {
      // The checks run in this order, so a missing SavedStateHandle is reported first even when
      // the lifecycle is missing too.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Made by SingletonCImpl.serviceComponentBuilder; needs a Service before build().
   */
  public static final class ServiceBuilder implements ServiceComponent.Builder
  {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceBuilder(SingletonCImpl singletonCImpl)
    {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceBuilder setService(Service arg0)
    {
      this.service = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public ServiceComponent build()
    {
      // Throws IllegalStateException if setService was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Made by SingletonCImpl.retainedComponentBuilder; needs a SavedStateHandleHolder before
   * build().
   */
  public static final class ActivityRetainedBuilder implements ActivityRetainedComponent.Builder
  {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedBuilder(SingletonCImpl singletonCImpl)
    {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedBuilder setSavedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder)
    {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build()
    {
      // Throws IllegalStateException when no holder was set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Made by ActivityCImpl.fragmentAccess; needs a Fragment before build().
   */
  public static final class FragmentBuilder implements FragmentComponent.Builder
  {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl)
    {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentBuilder fragment(Fragment arg0)
    {
      this.fragment = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public FragmentComponent build()
    {
      // Throws IllegalStateException when no fragment was set.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Made by FragmentCImpl.viewWithFragmentComponentBuilder; needs a View before build().
   */
  public static final class ViewWithFragmentBuilder implements ViewWithFragmentComponent.Builder
  {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl)
    {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentBuilder view(View arg0)
    {
      this.view = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build()
    {
      // Throws IllegalStateException when no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View-model component under the retained component. Both of its maps are empty, so it supplies
   * no Hilt view models.
   */
  public static final class ViewModelCImpl extends ViewModelComponent
  {
    public final ViewModelCImpl self;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam)
    {
      this.self = this;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap()
    {
      return Collections.<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>>emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelMapKeys()
    {
      return Collections.<Class<?>, Object>emptyMap();
    }
  }
}
