/*
 * Declares the abstract components of a dependency graph and the builders that chain them
 * together. The application component hands out builders for retained and service components. A
 * retained component builds activity components, and an activity component builds view model, view
 * and fragment components. A fragment component in turn builds components for the views inside
 * that fragment. Each component's inject methods fill a given class's members, and the concrete
 * bridge methods map the screens' own injector interfaces onto those methods by plain forwarding.
 */
package com.talrimex.telenormywallet;

import androidx.lifecycle.ViewModel;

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

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The components of the application's dependency graph, from the application down to views.
 * DaggerApplicationComponent implements each of them; each component's Builder creates it.
 */
public final class ApplicationHiltComponents {
    /**
     * Holds only the nested component types; the private constructor stops code outside the class
     * from creating one.
     */
    private ApplicationHiltComponents() {
    }

    /** The application-wide component, root of the graph. */
    public abstract static class ApplicationComponent implements ContextUtil.DisableFlagComponent {
        /**
         * Fills the injected members of the given Application instance; they stay unset until some
         * caller runs this.
         */
        public abstract void injectApplication(Application application);

        /** The flags that disable the fragment getContext() fix; empty means the fix is off. */
        public abstract Set<Boolean> getDisabledFragmentGetContextFragments();

        /**
         * First step toward activity-level injection: retained component, then its
         * activityComponentBuilder, then the fragment and view builders below that.
         */
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        /**
         * Service components come straight from the application component, with no retained or
         * activity level between them.
         */
        public abstract ServiceComponentBuilder serviceComponentBuilder();

        /** The entry point ContextUtil reads: the same flag set. */
        @Override
        public Set<Boolean> flags() {
            return getDisabledFragmentGetContextFragments();
        }
    }

    /** Lives as long as an activity across configuration changes; parent of the activity components. */
    public abstract static class ActivityRetainedComponent {
        /**
         * Activity components come from this builder, so each one sits below the retained
         * component that built it.
         */
        public abstract ActivityComponentBuilder activityComponentBuilder();

        public abstract ActivityRetainedService getActivityRetainedProvider();

        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /** One per activity: injects the activities and builds their fragment and view components. */
    public abstract static class ActivityComponent implements AboutActivityInjector,
            MainActivityComponent, AcceptTncActivityInjector, RegistrationActivityInjector {
        /**
         * There is one inject method per activity type, and each takes its concrete activity class
         * as the parameter.
         */
        public abstract void injectAboutActivity(AboutActivity activity);

        public abstract void injectAcceptTncActivity(AcceptTncActivity activity);

        public abstract void injectMainActivity(MainActivity activity);

        public abstract void injectRegistrationActivity(RegistrationActivity activity);

        public abstract void injectStartupActivity(StartupActivity activity);

        /**
         * The view model component builder hangs off the activity component, not the fragment
         * component.
         */
        public abstract ViewModelComponentBuilder viewModelComponentBuilder();

        /**
         * activityAccess returns the view component builder, and getActivityAccess, below, returns
         * the view model factory map; the two names differ only by the get prefix, so pick by
         * return type.
         */
        public abstract ViewComponentBuilder activityAccess();

        public abstract ViewModelFactories.ViewModelFactoryMap getActivityAccess();

        public abstract FragmentComponentBuilder fragmentAccess();

        public abstract Map<Class<?>, Boolean> getDisabledFragments();

        /** The activities' own injector interfaces, each answered by the method above. */
        @Override
        public void inject(MainActivity activity) {
            // MainActivityComponent's method is named inject rather than injectMembers; it
            // forwards to the same injectMainActivity that this component exposes directly.
            injectMainActivity(activity);
        }

        /**
         * The AcceptTncActivity and RegistrationActivity bridges share the name injectMembers.
         * Java picks the overload from the argument's static type, so each activity reaches its
         * own inject method.
         */
        @Override
        public void injectMembers(AcceptTncActivity activity) {
            injectAcceptTncActivity(activity);
        }

        @Override
        public void injectMembers(RegistrationActivity activity) {
            injectRegistrationActivity(activity);
        }

        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /** One per fragment: injects the fragments. */
    public abstract static class FragmentComponent implements AvailableTicketDetailsInjector,
            MainTicketsLandingFragmentInjector, TicketAztecCodeInjector, TicketReturnMPinComponent,
            TicketsInCategoryComponent, Injector, BuyTicketsLandingInjector, NearestMetroStationListInjector,
            ProviderListInjector, PurchasedTicketDetailsInjector, TicketBuyMPinInjector,
            TicketSettingsFragment_GeneratedInjector, InjectableTicketListFragment_GeneratedInjector,
            UsedTicketDetailsFragment_GeneratedInjector, InjectableTicketFragment_GeneratedInjector,
            ValidityPeriodListFragment_GeneratedInjector, UsedTicketsListFragment_GeneratedInjector,
            Transaction2FragmentComponent, IMProcessDetailFragmentComponent, TransactionListFragmentInjector,
            LandingFragmentInjector, MetroLineStationListInjector, TicketBuyOptionsFragment_GeneratedInjector,
            FragmentInjector {
        public abstract void injectAvailableTicketDetails(AvailableTicketDetailsFragment fragment);

        /**
         * The base-class injectors (BaseFragment4, AppBaseFragment,
         * BaseTransaction2BiometricFragment) take a base type, so any subclass instance may be
         * passed. The parameter type, not the runtime class, decides which method a call binds to.
         */
        public abstract void injectTicketBase(BaseFragment4 fragment);

        public abstract void injectAppBase(AppBaseFragment fragment);

        public abstract void injectBaseTransaction(BaseTransaction2BiometricFragment fragment);

        public abstract void injectBiometricSetup(BiometricSetupFragment fragment);

        public abstract void injectBuyTicketsLanding(BuyTicketsLandingFragment fragment);

        public abstract void injectIMProcessDetail(IMProcessDetailFragment fragment);

        public abstract void injectLanding(LandingFragment fragment);

        public abstract void injectMainTicketsLanding(MainTicketsLandingFragment fragment);

        public abstract void injectMetroLineStationList(MetroLineStationListFragment fragment);

        public abstract void injectNearestMetroStation(NearestMetroStationListFragment fragment);

        public abstract void injectProviderList(ProviderListFragment fragment);

        public abstract void injectPurchasedTicketDetails(PurchasedTicketDetailsFragment fragment);

        public abstract void injectSendMoneyDetails(SendMoneyDetailsFragment fragment);

        public abstract void injectTicketAztecCode(TicketAztecCodeFragment fragment);

        public abstract void injectTicketBuyMPin(TicketBuyMPinFragment fragment);

        public abstract void injectTicketBuyOptions(TicketBuyOptionsFragment fragment);

        public abstract void injectTicketReturnMPin(TicketReturnMPinFragment fragment);

        public abstract void injectInjectableTicket(InjectableTicketFragment fragment);

        public abstract void injectTicketSettings(TicketSettingsFragment fragment);

        public abstract void injectInjectableTicketList(InjectableTicketListFragment fragment);

        public abstract void injectTicketsInCategory(TicketsInCategoryFragment fragment);

        public abstract void injectTransaction2(Transaction2Fragment fragment);

        /**
         * Returns the fragment-level view model factory map, the counterpart of the activity
         * component's getActivityAccess.
         */
        public abstract ViewModelFactories.ViewModelFactoryMap getFragmentAccess();

        public abstract void injectTransactionList(TransactionListFragment fragment);

        public abstract void injectUsedTicketDetails(UsedTicketDetailsFragment fragment);

        public abstract void injectUsedTicketsList(UsedTicketsListFragment fragment);

        public abstract void injectValidityPeriodList(ValidityPeriodListFragment fragment);

        /**
         * Builds the component for views placed inside a fragment, the last link below this
         * fragment component.
         */
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        /** The fragments' own injector interfaces, each answered by the method above. */
        @Override
        public void inject(AvailableTicketDetailsFragment fragment) {
            injectAvailableTicketDetails(fragment);
        }

        @Override
        public void inject(MainTicketsLandingFragment fragment) {
            injectMainTicketsLanding(fragment);
        }

        @Override
        public void inject(TicketAztecCodeFragment fragment) {
            injectTicketAztecCode(fragment);
        }

        @Override
        public void inject(TicketReturnMPinFragment fragment) {
            injectTicketReturnMPin(fragment);
        }

        /**
         * TicketsInCategoryComponent names its method bind; it forwards just as the inject bridges
         * do.
         */
        @Override
        public void bind(TicketsInCategoryFragment fragment) {
            injectTicketsInCategory(fragment);
        }

        /**
         * inject is overloaded across several interfaces, and a call binds to the most specific
         * overload for the argument's static type. So a fragment typed as AppBaseFragment lands
         * here even when its runtime class has an overload of its own.
         */
        @Override
        public void inject(AppBaseFragment fragment) {
            injectAppBase(fragment);
        }

        /**
         * MetroLineStationListInjector and TicketBuyOptionsFragment_GeneratedInjector name their
         * methods after the fragment; the forwarding is the same.
         */
        @Override
        public void injectMetroLineStationListFragment(MetroLineStationListFragment fragment) {
            injectMetroLineStationList(fragment);
        }

        @Override
        public void injectTicketBuyOptionsFragment(TicketBuyOptionsFragment fragment) {
            injectTicketBuyOptions(fragment);
        }

        @Override
        public void inject(SendMoneyDetailsFragment fragment) {
            injectSendMoneyDetails(fragment);
        }

        /**
         * Fragment components come from ActivityComponent.fragmentAccess.
         */
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /** One per service. */
    public abstract static class ServiceComponent {
        /**
         * ServiceComponent declares no inject methods here; only its builder type links it into
         * the graph, through serviceComponentBuilder.
         */
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /** One per view of an activity. */
    public abstract static class ViewComponent {
        /**
         * Built through ActivityComponent.activityAccess.
         */
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /** One per view of a fragment. */
    public abstract static class ViewWithFragmentComponent {
        /**
         * Built through FragmentComponent.viewWithFragmentComponentBuilder.
         */
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /** One per view model: holds the view model providers by class. */
    public abstract static class ViewModelComponent {
        /**
         * Keyed by view model class. A caller looks the class up and calls get() on its Provider
         * to obtain an instance; a class without an entry has no provider to call.
         */
        public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

        public abstract Map<Class<?>, Object> getHiltViewModelMapKeys();

        public interface Builder extends ViewModelComponentBuilder {
        }
    }
}
